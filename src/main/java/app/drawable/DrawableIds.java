/*
 * Maps names to fixed int identifiers, one public static final field per name, so other code can
 * refer to them by name instead of by number. Most fields get their value in their declaration,
 * which makes them compile-time constants that the Java compiler copies into every class that
 * reads them. Thirteen are blank finals assigned in the static block at the end, so readers fetch
 * those from this class at run time, and the first such read initializes the class. Taken in
 * declaration order, the names are sorted and the values strictly ascend with no repeats,
 * including the ones assigned in the static block.
 */
package app.drawable;

/**
 * Every member is static, so the class holds no per-instance state and its fields are read through
 * the class name; being final, it cannot be subclassed.
 */
public final class DrawableIds {
  /**
   * Starts a run in which each field is one greater than the field before it, up to
   * abc_vector_test. 2131230881 minus 2131230803 is 78, which gives 79 consecutive values for the
   * 79 fields in the run. When inserting a name anywhere, do not reuse a value that already
   * belongs to another field, since no two fields share one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230803;

  public static final int abc_action_bar_item_background_material = 2131230804;

  public static final int abc_btn_borderless_material = 2131230805;

  public static final int abc_btn_check_material = 2131230806;

  public static final int abc_btn_check_material_anim = 2131230807;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230808;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230809;

  public static final int abc_btn_colored_material = 2131230810;

  public static final int abc_btn_default_mtrl_shape = 2131230811;

  public static final int abc_btn_radio_material = 2131230812;

  public static final int abc_btn_radio_material_anim = 2131230813;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230814;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230815;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230816;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230817;

  public static final int abc_cab_background_internal_bg = 2131230818;

  public static final int abc_cab_background_top_material = 2131230819;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230820;

  public static final int abc_control_background_material = 2131230821;

  public static final int abc_dialog_material_background = 2131230822;

  public static final int abc_edit_text_material = 2131230823;

  public static final int abc_ic_ab_back_material = 2131230824;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230825;

  public static final int abc_ic_clear_material = 2131230826;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230827;

  public static final int abc_ic_go_search_api_material = 2131230828;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230829;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230830;

  public static final int abc_ic_menu_overflow_material = 2131230831;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230832;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230833;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230834;

  public static final int abc_ic_search_api_material = 2131230835;

  public static final int abc_ic_voice_search_api_material = 2131230836;

  public static final int abc_item_background_holo_dark = 2131230837;

  public static final int abc_item_background_holo_light = 2131230838;

  public static final int abc_list_divider_material = 2131230839;

  public static final int abc_list_divider_mtrl_alpha = 2131230840;

  public static final int abc_list_focused_holo = 2131230841;

  public static final int abc_list_longpressed_holo = 2131230842;

  public static final int abc_list_pressed_holo_dark = 2131230843;

  public static final int abc_list_pressed_holo_light = 2131230844;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230845;

  public static final int abc_list_selector_background_transition_holo_light = 2131230846;

  public static final int abc_list_selector_disabled_holo_dark = 2131230847;

  public static final int abc_list_selector_disabled_holo_light = 2131230848;

  public static final int abc_list_selector_holo_dark = 2131230849;

  public static final int abc_list_selector_holo_light = 2131230850;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230851;

  public static final int abc_popup_background_mtrl_mult = 2131230852;

  public static final int abc_ratingbar_indicator_material = 2131230853;

  public static final int abc_ratingbar_material = 2131230854;

  public static final int abc_ratingbar_small_material = 2131230855;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230856;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230857;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230858;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230859;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230860;

  public static final int abc_seekbar_thumb_material = 2131230861;

  public static final int abc_seekbar_tick_mark_material = 2131230862;

  public static final int abc_seekbar_track_material = 2131230863;

  public static final int abc_spinner_mtrl_am_alpha = 2131230864;

  public static final int abc_spinner_textfield_background_material = 2131230865;

  public static final int abc_star_black_48dp = 2131230866;

  public static final int abc_star_half_black_48dp = 2131230867;

  public static final int abc_switch_thumb_material = 2131230868;

  public static final int abc_switch_track_mtrl_alpha = 2131230869;

  public static final int abc_tab_indicator_material = 2131230870;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230871;

  public static final int abc_text_cursor_material = 2131230872;

  public static final int abc_text_select_handle_left_mtrl = 2131230873;

  public static final int abc_text_select_handle_middle_mtrl = 2131230874;

  public static final int abc_text_select_handle_right_mtrl = 2131230875;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230876;

  public static final int abc_textfield_default_mtrl_alpha = 2131230877;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230878;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230879;

  public static final int abc_textfield_search_material = 2131230880;

  /**
   * Last value of the run; the next field jumps from 2131230881 to 2131230941, a gap of 60 that no
   * field in this class uses.
   */
  public static final int abc_vector_test = 2131230881;

  public static final int avd_hide_password = 2131230941;

  public static final int avd_show_password = 2131230942;

  /**
   * These four ascend by one, then btn_radio_off_mtrl skips 2131231043, so neighbouring fields are
   * not always consecutive.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231039;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231040;

  public static final int btn_checkbox_unchecked_mtrl = 2131231041;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231042;

  public static final int btn_radio_off_mtrl = 2131231044;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231045;

  public static final int btn_radio_on_mtrl = 2131231046;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231047;

  public static final int design_fab_background = 2131231070;

  public static final int design_ic_visibility = 2131231071;

  public static final int design_ic_visibility_off = 2131231072;

  /**
   * Blank final: declared without a value and given 2131231073 in the static block, which slots it
   * between its neighbours 2131231072 and 2131231074. Because its value is not set in the
   * declaration, it is not a compile-time constant and cannot appear as a case label in a switch.
   * Classes that read it see whatever the static block assigns without having to be recompiled.
   */
  public static final int design_password_eye;

  public static final int design_snackbar_background = 2131231074;

  /**
   * Another blank final, set to 2131231426 in the static block; that falls in the gap between
   * 2131231074 above and 2131231430 below, keeping the ascending order.
   */
  public static final int ic_arrow_back_black_24;

  /**
   * From here to ic_clear_black_24 the values run from 2131231430 to 2131231436 with no gaps;
   * ic_clock_black_24dp then skips 2131231437.
   */
  public static final int ic_call_answer = 2131231430;

  public static final int ic_call_answer_low = 2131231431;

  public static final int ic_call_answer_video = 2131231432;

  public static final int ic_call_answer_video_low = 2131231433;

  public static final int ic_call_decline = 2131231434;

  public static final int ic_call_decline_low = 2131231435;

  public static final int ic_clear_black_24 = 2131231436;

  public static final int ic_clock_black_24dp = 2131231438;

  public static final int ic_keyboard_black_24dp = 2131231459;

  public static final int ic_m3_chip_check = 2131231461;

  public static final int ic_m3_chip_checked_circle = 2131231462;

  public static final int ic_m3_chip_close = 2131231463;

  public static final int ic_mtrl_checked_circle = 2131231465;

  public static final int ic_mtrl_chip_checked_black = 2131231466;

  public static final int ic_mtrl_chip_checked_circle = 2131231467;

  public static final int ic_mtrl_chip_close_circle = 2131231468;

  /**
   * Assigned 2131231483 in the static block, after the last ic_mtrl value 2131231468 and before
   * indeterminate_static at 2131231650.
   */
  public static final int ic_search_black_24;

  public static final int indeterminate_static;

  /**
   * The m3_ fields take 2131231655 to 2131231665, and the material_ fields continue straight on
   * from 2131231666 to 2131231675.
   */
  public static final int m3_avd_hide_password = 2131231655;

  public static final int m3_avd_show_password = 2131231656;

  public static final int m3_bottom_sheet_drag_handle = 2131231657;

  public static final int m3_password_eye = 2131231658;

  public static final int m3_popupmenu_background_overlay = 2131231659;

  public static final int m3_radiobutton_ripple = 2131231660;

  public static final int m3_selection_control_ripple = 2131231661;

  public static final int m3_tabs_background = 2131231662;

  public static final int m3_tabs_line_indicator = 2131231663;

  public static final int m3_tabs_rounded_line_indicator = 2131231664;

  public static final int m3_tabs_transparent_background = 2131231665;

  public static final int material_cursor_drawable = 2131231666;

  /**
   * Its value 2131231667, set in the static block, is the one missing between
   * material_cursor_drawable and material_ic_clear_black_24dp.
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp = 2131231668;

  /**
   * Gets 2131231669 in the static block, filling the slot between 2131231668 and 2131231670.
   */
  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231670;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231671;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231672;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231673;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231674;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231675;

  public static final int mtrl_bottomsheet_drag_handle = 2131231841;

  /**
   * With the two fields after it, given 2131231842, 2131231843 and 2131231844 in the static block.
   * These follow mtrl_bottomsheet_drag_handle at 2131231841 and come before the next inline value,
   * 2131231845.
   */
  public static final int mtrl_checkbox_button;

  public static final int mtrl_checkbox_button_checked_unchecked;

  public static final int mtrl_checkbox_button_icon;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231845;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231846;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231847;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231848;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231849;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231850;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231851;

  public static final int mtrl_dialog_background = 2131231852;

  /**
   * Its static-block value 2131231853 sits between 2131231852 and 2131231854, so the mtrl_ run
   * stays free of gaps from 2131231841 through 2131231877.
   */
  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down = 2131231854;

  public static final int mtrl_ic_arrow_drop_up = 2131231855;

  /**
   * Set to 2131231856 in the static block, between the inline 2131231855 and 2131231857.
   */
  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_check_mark = 2131231857;

  public static final int mtrl_ic_checkbox_checked = 2131231858;

  public static final int mtrl_ic_checkbox_unchecked = 2131231859;

  public static final int mtrl_ic_error = 2131231860;

  public static final int mtrl_ic_indeterminate = 2131231861;

  /**
   * Set to 2131231862 in the static block, between 2131231861 and 2131231863.
   */
  public static final int mtrl_navigation_bar_item_background;

  public static final int mtrl_popupmenu_background = 2131231863;

  public static final int mtrl_popupmenu_background_overlay = 2131231864;

  public static final int mtrl_switch_thumb = 2131231865;

  public static final int mtrl_switch_thumb_checked = 2131231866;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231867;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231868;

  public static final int mtrl_switch_thumb_pressed = 2131231869;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231870;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231871;

  public static final int mtrl_switch_thumb_unchecked = 2131231872;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231873;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231874;

  public static final int mtrl_switch_track = 2131231875;

  public static final int mtrl_switch_track_decoration = 2131231876;

  public static final int mtrl_tabs_default_indicator = 2131231877;

  /**
   * Set to 2131231878 in the static block. With it, the values continue by one from 2131231877 on
   * mtrl_tabs_default_indicator through 2131231891 on notify_panel_notification_icon_bg.
   */
  public static final int navigation_empty_icon;

  public static final int notification_action_background = 2131231879;

  public static final int notification_bg = 2131231880;

  public static final int notification_bg_low = 2131231881;

  public static final int notification_bg_low_normal = 2131231882;

  public static final int notification_bg_low_pressed = 2131231883;

  public static final int notification_bg_normal = 2131231884;

  public static final int notification_bg_normal_pressed = 2131231885;

  public static final int notification_icon_background = 2131231886;

  public static final int notification_oversize_large_icon_bg = 2131231887;

  public static final int notification_template_icon_bg = 2131231888;

  public static final int notification_template_icon_low_bg = 2131231889;

  public static final int notification_tile_bg = 2131231890;

  public static final int notify_panel_notification_icon_bg = 2131231891;

  /**
   * Jumps from 2131231891 to 2131231926; none of the 34 values in between is used by a field here.
   */
  public static final int test_level_drawable = 2131231926;

  public static final int tooltip_frame_dark = 2131231927;

  /**
   * Largest value in the class, 2131231928, which is still below Integer.MAX_VALUE (2147483647),
   * so every field holds a positive int.
   */
  public static final int tooltip_frame_light = 2131231928;

  static {
    // Runs once, when the class is initialized, and gives each blank final above its single value.
    // Java requires every such field to be assigned exactly once here, so dropping or repeating a
    // line is a compile error. Nothing in the block reads these fields, so the order of the
    // assignments does not change any result.
    design_password_eye = 2131231073;
    ic_arrow_back_black_24 = 2131231426;
    ic_search_black_24 = 2131231483;
    indeterminate_static = 2131231650;
    material_ic_calendar_black_24dp = 2131231667;
    material_ic_edit_black_24dp = 2131231669;
    mtrl_checkbox_button = 2131231842;
    mtrl_checkbox_button_checked_unchecked = 2131231843;
    mtrl_checkbox_button_icon = 2131231844;
    mtrl_dropdown_arrow = 2131231853;
    mtrl_ic_cancel = 2131231856;
    mtrl_navigation_bar_item_background = 2131231862;
    // Last assignment; each of the thirteen lines here must stay matched to a declaration that has
    // no initializer.
    navigation_empty_icon = 2131231878;
  }
}
