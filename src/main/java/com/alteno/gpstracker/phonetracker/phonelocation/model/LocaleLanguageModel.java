/*
 * Describes one selectable language: display name, language code, list position, a flag icon value
 * and a selected flag, with bean accessors over public fields.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model;

import androidx.annotation.Keep;

@Keep
public class LocaleLanguageModel {
    public String languageName;
    public String languageCode;
    public int positionLanguage;
    /**
     * Stays 0 when the three-argument or no-argument constructor is used.
     */
    public int flagIcon;
    /**
     * Starts false, and only setIs_Selected changes it.
     */
    public boolean is_Selected;

    public LocaleLanguageModel(String languageName, String languageCode, int positionLanguage) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.positionLanguage = positionLanguage;
    }

    public LocaleLanguageModel() {
    }

    public int getFlagIcon() {
        return flagIcon;
    }

    public void setFlagIcon(int flagIcon) {
        this.flagIcon = flagIcon;
    }

    /**
     * Same as the three-argument constructor, plus the flag icon.
     */
    public LocaleLanguageModel(String languageName, String languageCode, int positionLanguage, int flagIcon) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.positionLanguage = positionLanguage;
        this.flagIcon = flagIcon;
    }

    /**
     * Bean naming treats this is-prefixed boolean getter as the property is_Selected, matching the
     * field name.
     */
    public boolean isIs_Selected() {
        return is_Selected;
    }

    public void setIs_Selected(boolean is_Selected) {
        this.is_Selected = is_Selected;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getPositionLanguage() {
        return positionLanguage;
    }

    public void setPositionLanguage(int positionLanguage) {
        this.positionLanguage = positionLanguage;
    }
}
