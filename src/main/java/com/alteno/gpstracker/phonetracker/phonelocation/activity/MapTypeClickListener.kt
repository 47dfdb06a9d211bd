/*
 * Handles every tap on the map-type selection screen, using the option index fixed when the
 * listener was built. Indexes 0–3 and 4–7 only move the radio selection between default,
 * satellite, terrain and hybrid. Index 8 stores the chosen type in PrefsManager under "MAP_TYPE"
 * and closes the screen. Any other index closes the screen without saving. Since all instances
 * write the same four binding radio buttons on MapSelectionActivity, the state of those buttons
 * carries the user's choice from the earlier taps to the final save.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View
import app.util.PrefsManager

class MapTypeClickListener(
    private val activity: MapSelectionActivity,
    private val option: Int
) : View.OnClickListener {

    /**
     * Every selection branch sets all four radio buttons, so exactly one stays checked. The save
     * branch can then read whichever one is checked.
     */
    override fun onClick(v: View) {

        activity.apply {
            // 0 and 4 both pick default, 1 and 5 satellite, 2 and 6 terrain, 3 and 7 hybrid. Each
            // pair leaves the same checked state, for example for two rows or labels per type.
            when (option) {
                0 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = true
                    binding.rbSatelliteMapViewDisplay.isChecked = false
                    binding.rbTerrainMapViewDisplay.isChecked = false
                    binding.rbHybridMapViewDisplay.isChecked = false
                }

                1 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = false
                    binding.rbSatelliteMapViewDisplay.isChecked = true
                    binding.rbTerrainMapViewDisplay.isChecked = false
                    binding.rbHybridMapViewDisplay.isChecked = false
                }

                2 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = false
                    binding.rbSatelliteMapViewDisplay.isChecked = false
                    binding.rbTerrainMapViewDisplay.isChecked = true
                    binding.rbHybridMapViewDisplay.isChecked = false
                }

                3 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = false
                    binding.rbSatelliteMapViewDisplay.isChecked = false
                    binding.rbTerrainMapViewDisplay.isChecked = false
                    binding.rbHybridMapViewDisplay.isChecked = true
                }

                4 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = true
                    binding.rbSatelliteMapViewDisplay.isChecked = false
                    binding.rbTerrainMapViewDisplay.isChecked = false
                    binding.rbHybridMapViewDisplay.isChecked = false
                }

                5 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = false
                    binding.rbSatelliteMapViewDisplay.isChecked = true
                    binding.rbTerrainMapViewDisplay.isChecked = false
                    binding.rbHybridMapViewDisplay.isChecked = false
                }

                6 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = false
                    binding.rbSatelliteMapViewDisplay.isChecked = false
                    binding.rbTerrainMapViewDisplay.isChecked = true
                    binding.rbHybridMapViewDisplay.isChecked = false
                }

                7 -> {
                    binding.rbDefaultMapViewDisplay.isChecked = false
                    binding.rbSatelliteMapViewDisplay.isChecked = false
                    binding.rbTerrainMapViewDisplay.isChecked = false
                    binding.rbHybridMapViewDisplay.isChecked = true
                }

                // The checks run in a fixed order: default, satellite, terrain, hybrid. The first
                // checked button decides the saved string. For example, with satellite checked,
                // "satellite" is stored and satellite stays the only checked button. If none is
                // checked, the final else stores "default" and checks default, so a value is
                // always written before leaving.
                8 -> {
                    // Save the selected map type, then close the screen
                    if (binding.rbDefaultMapViewDisplay.isChecked) {
                        PrefsManager.getInstance(this)
                            .putString("MAP_TYPE", "default")
                        binding.rbDefaultMapViewDisplay.isChecked = true
                        binding.rbSatelliteMapViewDisplay.isChecked = false
                        binding.rbTerrainMapViewDisplay.isChecked = false
                        binding.rbHybridMapViewDisplay.isChecked = false
                    } else if (binding.rbSatelliteMapViewDisplay.isChecked) {
                        PrefsManager.getInstance(this)
                            .putString("MAP_TYPE", "satellite")
                        binding.rbDefaultMapViewDisplay.isChecked = false
                        binding.rbSatelliteMapViewDisplay.isChecked = true
                        binding.rbTerrainMapViewDisplay.isChecked = false
                        binding.rbHybridMapViewDisplay.isChecked = false
                    } else if (binding.rbTerrainMapViewDisplay.isChecked) {
                        PrefsManager.getInstance(this)
                            .putString("MAP_TYPE", "terrain")
                        binding.rbDefaultMapViewDisplay.isChecked = false
                        binding.rbSatelliteMapViewDisplay.isChecked = false
                        binding.rbTerrainMapViewDisplay.isChecked = true
                        binding.rbHybridMapViewDisplay.isChecked = false
                    } else if (binding.rbHybridMapViewDisplay.isChecked) {
                        PrefsManager.getInstance(this)
                            .putString("MAP_TYPE", "hybrid")
                        binding.rbDefaultMapViewDisplay.isChecked = false
                        binding.rbSatelliteMapViewDisplay.isChecked = false
                        binding.rbTerrainMapViewDisplay.isChecked = false
                        binding.rbHybridMapViewDisplay.isChecked = true
                    } else {
                        PrefsManager.getInstance(this)
                            .putString("MAP_TYPE", "default")
                        binding.rbDefaultMapViewDisplay.isChecked = true
                        binding.rbSatelliteMapViewDisplay.isChecked = false
                        binding.rbTerrainMapViewDisplay.isChecked = false
                        binding.rbHybridMapViewDisplay.isChecked = false
                    }
                    // Leaves the screen only after the preference write, so the stored map type is
                    // already in place when the previous screen resumes.
                    onBackPressed()
                }

                else -> {
                    // Any index above 8, or a negative one, closes the screen without writing a
                    // map type.
                    onBackPressed()
                }
            }
        }

    }
}
