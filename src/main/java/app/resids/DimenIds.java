/*
 * Maps descriptive names to int identifiers for sizes, spacings, text sizes and alpha levels, one
 * public static final field per name, with no methods and no state that changes. Callers read a
 * field and hand the int to whatever lookup consumes it; nothing in this class resolves, checks or
 * groups the values. Every value begins with 0x7f07, and the values rise in the same order as the
 * alphabetically sorted names, so no two fields here share a value. Shifting any of them right by
 * 16 bits gives 0x7f07, which tells them apart from the 0x7f08 values in DrawableIds.
 */
package app.resids;

/**
 * Declaring the class final blocks subclassing, but with no constructor declared Java still
 * supplies a public no-argument one; an instance holds nothing, since every field is static. Each
 * field is a compile-time constant, so Java copies its value into any class compiled against it.
 * Changing a number here reaches those callers only after they are recompiled. The same property
 * lets these names serve as case labels in a switch.
 */
public final class DimenIds {

  /**
   * Starts an unbroken run that ends at abc_text_size_title_material_toolbar: 0x7f0702f8 plus 80
   * single steps reaches 0x7f070348, which matches the 81 declarations through that field.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f0702f8;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f0702f9;
  public static final int abc_action_bar_default_height_material = 0x7f0702fa;
  public static final int abc_action_bar_default_padding_end_material = 0x7f0702fb;
  public static final int abc_action_bar_default_padding_start_material = 0x7f0702fc;
  public static final int abc_action_bar_elevation_material = 0x7f0702fd;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702fe;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702ff;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070300;
  public static final int abc_action_bar_stacked_max_height = 0x7f070301;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f070302;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070303;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070304;
  public static final int abc_action_button_min_height_material = 0x7f070305;
  public static final int abc_action_button_min_width_material = 0x7f070306;
  public static final int abc_action_button_min_width_overflow_material = 0x7f070307;
  public static final int abc_alert_dialog_button_bar_height = 0x7f070308;
  public static final int abc_alert_dialog_button_dimen = 0x7f070309;
  public static final int abc_button_inset_horizontal_material = 0x7f07030a;
  public static final int abc_button_inset_vertical_material = 0x7f07030b;
  public static final int abc_button_padding_horizontal_material = 0x7f07030c;
  public static final int abc_button_padding_vertical_material = 0x7f07030d;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f07030e;
  public static final int abc_config_prefDialogWidth = 0x7f07030f;
  public static final int abc_control_corner_material = 0x7f070310;
  public static final int abc_control_inset_material = 0x7f070311;
  public static final int abc_control_padding_material = 0x7f070312;
  public static final int abc_dialog_corner_radius_material = 0x7f070313;
  public static final int abc_dialog_fixed_height_major = 0x7f070314;
  public static final int abc_dialog_fixed_height_minor = 0x7f070315;
  public static final int abc_dialog_fixed_width_major = 0x7f070316;
  public static final int abc_dialog_fixed_width_minor = 0x7f070317;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070318;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f070319;
  public static final int abc_dialog_min_width_major = 0x7f07031a;
  public static final int abc_dialog_min_width_minor = 0x7f07031b;
  public static final int abc_dialog_padding_material = 0x7f07031c;
  public static final int abc_dialog_padding_top_material = 0x7f07031d;
  public static final int abc_dialog_title_divider_material = 0x7f07031e;
  /**
   * Despite the alpha in their names, these two are declared exactly like the size fields around
   * them; the type gives no hint of how a caller reads the value behind them.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f07031f;
  public static final int abc_disabled_alpha_material_light = 0x7f070320;
  public static final int abc_dropdownitem_icon_width = 0x7f070321;
  public static final int abc_dropdownitem_text_padding_left = 0x7f070322;
  public static final int abc_dropdownitem_text_padding_right = 0x7f070323;
  public static final int abc_edit_text_inset_bottom_material = 0x7f070324;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f070325;
  public static final int abc_edit_text_inset_top_material = 0x7f070326;
  public static final int abc_floating_window_z = 0x7f070327;
  public static final int abc_list_item_height_large_material = 0x7f070328;
  public static final int abc_list_item_height_material = 0x7f070329;
  public static final int abc_list_item_height_small_material = 0x7f07032a;
  public static final int abc_list_item_padding_horizontal_material = 0x7f07032b;
  public static final int abc_panel_menu_list_width = 0x7f07032c;
  public static final int abc_progress_bar_height_material = 0x7f07032d;
  public static final int abc_search_view_preferred_height = 0x7f07032e;
  public static final int abc_search_view_preferred_width = 0x7f07032f;
  public static final int abc_seekbar_track_background_height_material = 0x7f070330;
  public static final int abc_seekbar_track_progress_height_material = 0x7f070331;
  public static final int abc_select_dialog_padding_start_material = 0x7f070332;
  public static final int abc_star_big = 0x7f070333;
  public static final int abc_star_medium = 0x7f070334;
  public static final int abc_star_small = 0x7f070335;
  public static final int abc_switch_padding = 0x7f070336;
  public static final int abc_text_size_body_1_material = 0x7f070337;
  public static final int abc_text_size_body_2_material = 0x7f070338;
  public static final int abc_text_size_button_material = 0x7f070339;
  public static final int abc_text_size_caption_material = 0x7f07033a;
  public static final int abc_text_size_display_1_material = 0x7f07033b;
  public static final int abc_text_size_display_2_material = 0x7f07033c;
  public static final int abc_text_size_display_3_material = 0x7f07033d;
  public static final int abc_text_size_display_4_material = 0x7f07033e;
  public static final int abc_text_size_headline_material = 0x7f07033f;
  public static final int abc_text_size_large_material = 0x7f070340;
  public static final int abc_text_size_medium_material = 0x7f070341;
  public static final int abc_text_size_menu_header_material = 0x7f070342;
  public static final int abc_text_size_menu_material = 0x7f070343;
  public static final int abc_text_size_small_material = 0x7f070344;
  public static final int abc_text_size_subhead_material = 0x7f070345;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070346;
  public static final int abc_text_size_title_material = 0x7f070347;
  /**
   * Closes the first run at 0x7f070348. A name added before this point keeps the ascending pattern
   * only if it takes a value inside the run, and every value in the run is already taken.
   */
  public static final int abc_text_size_title_material_toolbar = 0x7f070348;
  /**
   * Resumes nine above the last value, 0x7f070351 against 0x7f070348, so the eight values between
   * them have no name in this class. The seven compat fields then run without gaps up to
   * 0x7f070357.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070351;
  public static final int compat_button_inset_vertical_material = 0x7f070352;
  public static final int compat_button_padding_horizontal_material = 0x7f070353;
  public static final int compat_button_padding_vertical_material = 0x7f070354;
  public static final int compat_control_corner_material = 0x7f070355;
  public static final int compat_notification_large_icon_max_height = 0x7f070356;
  public static final int compat_notification_large_icon_max_width = 0x7f070357;
  /**
   * Jumps from 0x7f070357 to 0x7f070389, leaving 49 unnamed values between them. The dark and
   * light variants sit on adjacent values.
   */
  public static final int disabled_alpha_material_dark = 0x7f070389;
  public static final int disabled_alpha_material_light = 0x7f07038a;
  /**
   * Resumes at 0x7f0703b1 after 38 unnamed values. The highlight and hint fields form one block of
   * seven, from 0x7f0703b1 to 0x7f0703b7, still in name order.
   */
  public static final int highlight_alpha_material_colored = 0x7f0703b1;
  public static final int highlight_alpha_material_dark = 0x7f0703b2;
  public static final int highlight_alpha_material_light = 0x7f0703b3;
  public static final int hint_alpha_material_dark = 0x7f0703b4;
  public static final int hint_alpha_material_light = 0x7f0703b5;
  public static final int hint_pressed_alpha_material_dark = 0x7f0703b6;
  public static final int hint_pressed_alpha_material_light = 0x7f0703b7;
  /**
   * The largest jump in the class, from 0x7f0703b7 to 0x7f0704a1, skips 233 values. The fifteen
   * notification fields are contiguous: 0x7f0704a1 plus 14 gives 0x7f0704af.
   */
  public static final int notification_action_icon_size = 0x7f0704a1;
  public static final int notification_action_text_size = 0x7f0704a2;
  public static final int notification_big_circle_margin = 0x7f0704a3;
  public static final int notification_content_margin_start = 0x7f0704a4;
  public static final int notification_large_icon_height = 0x7f0704a5;
  public static final int notification_large_icon_width = 0x7f0704a6;
  public static final int notification_main_column_padding_top = 0x7f0704a7;
  public static final int notification_media_narrow_margin = 0x7f0704a8;
  public static final int notification_right_icon_size = 0x7f0704a9;
  public static final int notification_right_side_padding_top = 0x7f0704aa;
  public static final int notification_small_icon_background_padding = 0x7f0704ab;
  public static final int notification_small_icon_size_as_large = 0x7f0704ac;
  public static final int notification_subtext_size = 0x7f0704ad;
  public static final int notification_top_pad = 0x7f0704ae;
  public static final int notification_top_pad_large_text = 0x7f0704af;
  /**
   * After twelve unnamed values the tooltip block runs from 0x7f0704bc to 0x7f0704c3, eight
   * fields. Its top value is still below 0x7f080006, the lowest value in DrawableIds, so the two
   * classes never overlap.
   */
  public static final int tooltip_corner_radius = 0x7f0704bc;
  public static final int tooltip_horizontal_padding = 0x7f0704bd;
  public static final int tooltip_margin = 0x7f0704be;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f0704bf;
  public static final int tooltip_precise_anchor_threshold = 0x7f0704c0;
  public static final int tooltip_vertical_padding = 0x7f0704c1;
  public static final int tooltip_y_offset_non_touch = 0x7f0704c2;
  /**
   * Holds the highest value in the class. A field appended after it keeps the ascending pattern
   * only if its value is above 0x7f0704c3 and its prefix stays 0x7f07.
   */
  public static final int tooltip_y_offset_touch = 0x7f0704c3;

}
