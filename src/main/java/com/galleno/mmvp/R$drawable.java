/*
 * Holds the int ids by which drawable resources are named in code: one public static final int per
 * name, and no methods. Callers read a field and pass the number to Android's resource lookups;
 * nothing here keeps or changes state. The fields are ordered by name, and each value is exactly
 * one above the one before it, so a field's position and its value move together. Each field is a
 * compile-time constant, so every class that reads one keeps its own copy of the number from when
 * that class was compiled. A changed value reaches those callers only after they are recompiled.
 */
package com.galleno.mmvp;

/**
 * The 356 fields run from 0x7f07006b to 0x7f0701ce. Since 0x1ce minus 0x6b is 355, the values form
 * one unbroken run with no gaps and no repeats, and each name has its own id. Any edit that adds
 * or removes a field must keep that run intact, which means shifting every later value.
 */
public final class R$drawable {
  /**
   * Under Android's packed resource id layout, the top byte 0x7f is the package, the next byte
   * 0x07 is the resource type, and the low 16 bits are the entry; here the entry is 0x006b, which
   * is 107. Every field in this class keeps 0x7f07 in its top half, so only the low half differs
   * between drawables.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f07006b;

  public static final int abc_action_bar_item_background_material=0x7f07006c;

  public static final int abc_btn_borderless_material=0x7f07006d;

  public static final int abc_btn_check_material=0x7f07006e;

  /**
   * A name that is a prefix of another sorts first. So abc_btn_check_material (0x7f07006e) comes
   * right before abc_btn_check_material_anim (0x7f07006f), because the suffix only adds characters
   * after the shared part.
   */
  public static final int abc_btn_check_material_anim=0x7f07006f;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f070070;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f070071;

  public static final int abc_btn_colored_material=0x7f070072;

  public static final int abc_btn_default_mtrl_shape=0x7f070073;

  public static final int abc_btn_radio_material=0x7f070074;

  public static final int abc_btn_radio_material_anim=0x7f070075;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f070076;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f070077;

  /**
   * Digits in names are compared as characters, not as numbers, which is why the padded 00001
   * entry (0x7f070078) sits before 00012 (0x7f070079); without the zero padding, a 12 would sort
   * before a 2.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070078;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070079;

  public static final int abc_cab_background_internal_bg=0x7f07007a;

  public static final int abc_cab_background_top_material=0x7f07007b;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f07007c;

  public static final int abc_control_background_material=0x7f07007d;

  public static final int abc_dialog_material_background=0x7f07007e;

  public static final int abc_edit_text_material=0x7f07007f;

  /**
   * abc_ic_ entries start at 0x7f070080, entry 128. Counting from the first field at 107, this is
   * the 22nd field, which matches its place in the list because values grow by one per field.
   */
  public static final int abc_ic_ab_back_material=0x7f070080;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070081;

  public static final int abc_ic_clear_material=0x7f070082;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070083;

  public static final int abc_ic_go_search_api_material=0x7f070084;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070085;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070086;

  public static final int abc_ic_menu_overflow_material=0x7f070087;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070088;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070089;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f07008a;

  public static final int abc_ic_search_api_material=0x7f07008b;

  public static final int abc_ic_star_black_16dp=0x7f07008c;

  public static final int abc_ic_star_black_36dp=0x7f07008d;

  public static final int abc_ic_star_black_48dp=0x7f07008e;

  public static final int abc_ic_star_half_black_16dp=0x7f07008f;

  public static final int abc_ic_star_half_black_36dp=0x7f070090;

  public static final int abc_ic_star_half_black_48dp=0x7f070091;

  public static final int abc_ic_voice_search_api_material=0x7f070092;

  public static final int abc_item_background_holo_dark=0x7f070093;

  public static final int abc_item_background_holo_light=0x7f070094;

  public static final int abc_list_divider_material=0x7f070095;

  public static final int abc_list_divider_mtrl_alpha=0x7f070096;

  public static final int abc_list_focused_holo=0x7f070097;

  public static final int abc_list_longpressed_holo=0x7f070098;

  public static final int abc_list_pressed_holo_dark=0x7f070099;

  public static final int abc_list_pressed_holo_light=0x7f07009a;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f07009b;

  public static final int abc_list_selector_background_transition_holo_light=0x7f07009c;

  public static final int abc_list_selector_disabled_holo_dark=0x7f07009d;

  public static final int abc_list_selector_disabled_holo_light=0x7f07009e;

  public static final int abc_list_selector_holo_dark=0x7f07009f;

  public static final int abc_list_selector_holo_light=0x7f0700a0;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f0700a1;

  public static final int abc_popup_background_mtrl_mult=0x7f0700a2;

  public static final int abc_ratingbar_indicator_material=0x7f0700a3;

  public static final int abc_ratingbar_material=0x7f0700a4;

  public static final int abc_ratingbar_small_material=0x7f0700a5;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f0700a6;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f0700a7;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f0700a8;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f0700a9;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f0700aa;

  public static final int abc_seekbar_thumb_material=0x7f0700ab;

  public static final int abc_seekbar_tick_mark_material=0x7f0700ac;

  public static final int abc_seekbar_track_material=0x7f0700ad;

  public static final int abc_spinner_mtrl_am_alpha=0x7f0700ae;

  public static final int abc_spinner_textfield_background_material=0x7f0700af;

  public static final int abc_switch_thumb_material=0x7f0700b0;

  public static final int abc_switch_track_mtrl_alpha=0x7f0700b1;

  public static final int abc_tab_indicator_material=0x7f0700b2;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f0700b3;

  public static final int abc_text_cursor_material=0x7f0700b4;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f0700b5;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f0700b6;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f0700b7;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f0700b8;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f0700b9;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f0700ba;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f0700bb;

  public static final int abc_textfield_default_mtrl_alpha=0x7f0700bc;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f0700bd;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f0700be;

  public static final int abc_textfield_search_material=0x7f0700bf;

  /**
   * 0x7f0700c0 is entry 192, the last of the abc_ names. avd_ follows because 'v' sorts after 'b',
   * so prefix groups appear in the same alphabetical order as their names.
   */
  public static final int abc_vector_test=0x7f0700c0;

  public static final int avd_hide_password=0x7f0700c1;

  public static final int avd_show_password=0x7f0700c2;

  public static final int back_round_selector=0x7f0700c3;

  public static final int blue_selector=0x7f0700c4;

  /**
   * blue_selector5 extends blue_selector (0x7f0700c4), and after blue_s its 'e' sorts before the
   * 't' of blue_stroke_bg (0x7f0700c6), so it takes the value between them, 0x7f0700c5.
   */
  public static final int blue_selector5=0x7f0700c5;

  public static final int blue_stroke_bg=0x7f0700c6;

  public static final int btn_checkbox_checked_mtrl=0x7f0700c7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0700c8;

  public static final int btn_checkbox_unchecked_mtrl=0x7f0700c9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0700ca;

  public static final int btn_radio_off_mtrl=0x7f0700cb;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f0700cc;

  public static final int btn_radio_on_mtrl=0x7f0700cd;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0700ce;

  public static final int check_box=0x7f0700cf;

  public static final int circle_speed_current=0x7f0700d0;

  public static final int circle_speed_max=0x7f0700d1;

  public static final int cursor_custom=0x7f0700d2;

  public static final int design_bottom_navigation_item_background=0x7f0700d3;

  public static final int design_fab_background=0x7f0700d4;

  public static final int design_ic_visibility=0x7f0700d5;

  public static final int design_ic_visibility_off=0x7f0700d6;

  public static final int design_password_eye=0x7f0700d7;

  public static final int design_snackbar_background=0x7f0700d8;

  /**
   * To get any field's value from its position, add its zero-based index to 0x7f07006b.
   * dialog_bottom_radius12 is index 110, and 0x6b plus 110 is 0xd9, giving 0x7f0700d9.
   */
  public static final int dialog_bottom_radius12=0x7f0700d9;

  public static final int et_selector=0x7f0700da;

  public static final int etologo=0x7f0700db;

  /**
   * The gdt_ names form 25 consecutive fields, 0x7f0700dc to 0x7f0700f4. Removing one would leave
   * a gap that breaks the one-per-field rise unless every later value is lowered by one.
   */
  public static final int gdt_ic_back=0x7f0700dc;

  public static final int gdt_ic_browse=0x7f0700dd;

  public static final int gdt_ic_download=0x7f0700de;

  public static final int gdt_ic_enter_fullscreen=0x7f0700df;

  public static final int gdt_ic_exit_fullscreen=0x7f0700e0;

  public static final int gdt_ic_express_back_to_port=0x7f0700e1;

  public static final int gdt_ic_express_close=0x7f0700e2;

  public static final int gdt_ic_express_enter_fullscreen=0x7f0700e3;

  public static final int gdt_ic_express_pause=0x7f0700e4;

  public static final int gdt_ic_express_play=0x7f0700e5;

  public static final int gdt_ic_express_volume_off=0x7f0700e6;

  public static final int gdt_ic_express_volume_on=0x7f0700e7;

  public static final int gdt_ic_native_back=0x7f0700e8;

  public static final int gdt_ic_native_download=0x7f0700e9;

  public static final int gdt_ic_native_volume_off=0x7f0700ea;

  public static final int gdt_ic_native_volume_on=0x7f0700eb;

  public static final int gdt_ic_pause=0x7f0700ec;

  public static final int gdt_ic_play=0x7f0700ed;

  public static final int gdt_ic_progress_thumb_normal=0x7f0700ee;

  public static final int gdt_ic_replay=0x7f0700ef;

  public static final int gdt_ic_seekbar_background=0x7f0700f0;

  public static final int gdt_ic_seekbar_progress=0x7f0700f1;

  public static final int gdt_ic_video_detail_close=0x7f0700f2;

  public static final int gdt_ic_volume_off=0x7f0700f3;

  public static final int gdt_ic_volume_on=0x7f0700f4;

  public static final int green_radius20=0x7f0700f5;

  public static final int grey_radius20=0x7f0700f6;

  public static final int grey_radius5=0x7f0700f7;

  public static final int grey_stroke_radius12=0x7f0700f8;

  public static final int home_bg_selector=0x7f0700f9;

  public static final int ic_back=0x7f0700fa;

  public static final int ic_back_white=0x7f0700fb;

  public static final int ic_calendar_black_24dp=0x7f0700fc;

  public static final int ic_check=0x7f0700fd;

  public static final int ic_check_s=0x7f0700fe;

  public static final int ic_clear_black_24dp=0x7f0700ff;

  public static final int ic_close=0x7f070100;

  public static final int ic_edit_black_24dp=0x7f070101;

  public static final int ic_keyboard_arrow_left_black_24dp=0x7f070102;

  public static final int ic_keyboard_arrow_right_black_24dp=0x7f070103;

  /**
   * ic_launcher_background (0x7f070104) and ic_launcher_foreground (0x7f070105) differ first at
   * 'b' versus 'f', so they stay adjacent. ic_level follows at 0x7f070106 because the 'a' of
   * launcher sorts before the 'e' of level.
   */
  public static final int ic_launcher_background=0x7f070104;

  public static final int ic_launcher_foreground=0x7f070105;

  public static final int ic_level=0x7f070106;

  public static final int ic_location=0x7f070107;

  public static final int ic_map_type=0x7f070108;

  public static final int ic_menu_arrow_down_black_24dp=0x7f070109;

  public static final int ic_menu_arrow_up_black_24dp=0x7f07010a;

  public static final int ic_mtrl_checked_circle=0x7f07010b;

  public static final int ic_mtrl_chip_checked_black=0x7f07010c;

  public static final int ic_mtrl_chip_checked_circle=0x7f07010d;

  public static final int ic_mtrl_chip_close_circle=0x7f07010e;

  public static final int ic_panorama_introduce=0x7f07010f;

  public static final int ic_route=0x7f070110;

  public static final int ic_search=0x7f070111;

  /**
   * Ordering uses character codes, where '_' (0x5f) is below every lowercase letter. So
   * ic_tab_home at 0x7f070112 comes before icon at 0x7f070113 even though icon is shorter, and the
   * same rule puts all the ic_ names ahead of icon.
   */
  public static final int ic_tab_home=0x7f070112;

  public static final int icon=0x7f070113;

  public static final int item_pay_selector=0x7f070114;

  public static final int login_text_selector=0x7f070115;

  public static final int logo_bg=0x7f070116;

  public static final int logout_selector20=0x7f070117;

  public static final int magnetic_background=0x7f070118;

  public static final int magnetic_index=0x7f070119;

  public static final int map_round_selector=0x7f07011a;

  public static final int me_bg_radius12=0x7f07011b;

  /**
   * The mmvp_ names fill one run of 100 fields, from 0x7f07011c (entry 284) to 0x7f07017f (entry
   * 383), since 383 minus 284 plus one is 100. Their order follows the letters after mmvp_, not
   * the trailing digits: mmvp_achxqsc70 comes first while mmvp_egsova0 sits at 0x7f070132. A
   * trailing number therefore says nothing about a field's position or value.
   */
  public static final int mmvp_achxqsc70=0x7f07011c;

  public static final int mmvp_adtxyrd95=0x7f07011d;

  public static final int mmvp_aepmoud98=0x7f07011e;

  public static final int mmvp_aipzmgb32=0x7f07011f;

  public static final int mmvp_aqldrvb47=0x7f070120;

  public static final int mmvp_asfsbv21=0x7f070121;

  public static final int mmvp_aspbrxc75=0x7f070122;

  public static final int mmvp_brfcwhc59=0x7f070123;

  public static final int mmvp_bzvuksd96=0x7f070124;

  public static final int mmvp_cdklpdb29=0x7f070125;

  public static final int mmvp_cpopnxb49=0x7f070126;

  public static final int mmvp_ctoolkb36=0x7f070127;

  public static final int mmvp_cxnptvd99=0x7f070128;

  public static final int mmvp_czgwnab26=0x7f070129;

  public static final int mmvp_czleau20=0x7f07012a;

  public static final int mmvp_czpsgdc55=0x7f07012b;

  public static final int mmvp_dgboljb35=0x7f07012c;

  public static final int mmvp_dqviayc76=0x7f07012d;

  public static final int mmvp_draqsad78=0x7f07012e;

  public static final int mmvp_dwdjol11=0x7f07012f;

  public static final int mmvp_eactas18=0x7f070130;

  public static final int mmvp_eerxmpb41=0x7f070131;

  public static final int mmvp_egsova0=0x7f070132;

  public static final int mmvp_elxrqp15=0x7f070133;

  public static final int mmvp_empbnn13=0x7f070134;

  public static final int mmvp_enzmgnd91=0x7f070135;

  public static final int mmvp_esnxirb43=0x7f070136;

  public static final int mmvp_fhyhytc71=0x7f070137;

  public static final int mmvp_fivmfe4=0x7f070138;

  public static final int mmvp_fjqvykd88=0x7f070139;

  public static final int mmvp_gdjmwkc62=0x7f07013a;

  public static final int mmvp_gfslxq16=0x7f07013b;

  public static final int mmvp_gopknqc68=0x7f07013c;

  public static final int mmvp_goymeeb30=0x7f07013d;

  public static final int mmvp_gtvpjrc69=0x7f07013e;

  public static final int mmvp_gtzxhpc67=0x7f07013f;

  public static final int mmvp_gzschqb42=0x7f070140;

  public static final int mmvp_iaoggmd90=0x7f070141;

  public static final int mmvp_ijltgec56=0x7f070142;

  public static final int mmvp_iwzoft19=0x7f070143;

  public static final int mmvp_ixoyif5=0x7f070144;

  public static final int mmvp_jykqagd84=0x7f070145;

  public static final int mmvp_kflhnj9=0x7f070146;

  public static final int mmvp_kgolqc2=0x7f070147;

  public static final int mmvp_kipgvtb45=0x7f070148;

  public static final int mmvp_kvlqthd85=0x7f070149;

  public static final int mmvp_ldmsibb27=0x7f07014a;

  public static final int mmvp_lkjgmm12=0x7f07014b;

  public static final int mmvp_llejctd97=0x7f07014c;

  public static final int mmvp_lqxbqyb50=0x7f07014d;

  public static final int mmvp_lzrobzc77=0x7f07014e;

  public static final int mmvp_meaepnc65=0x7f07014f;

  public static final int mmvp_modoijc61=0x7f070150;

  public static final int mmvp_naevemc64=0x7f070151;

  public static final int mmvp_nmgklb1=0x7f070152;

  public static final int mmvp_nvtnrbd79=0x7f070153;

  public static final int mmvp_nweurfc57=0x7f070154;

  public static final int mmvp_oeezpo14=0x7f070155;

  public static final int mmvp_ogvmtob40=0x7f070156;

  public static final int mmvp_ohjyrac52=0x7f070157;

  public static final int mmvp_ohmkplc63=0x7f070158;

  public static final int mmvp_oieuvjd87=0x7f070159;

  public static final int mmvp_oqxrkic60=0x7f07015a;

  public static final int mmvp_oybntwc74=0x7f07015b;

  public static final int mmvp_pgfdzcc54=0x7f07015c;

  public static final int mmvp_pgonzbc53=0x7f07015d;

  public static final int mmvp_qmkuthb33=0x7f07015e;

  public static final int mmvp_rheefnb39=0x7f07015f;

  public static final int mmvp_ridkocb28=0x7f070160;

  public static final int mmvp_rrjzlqd94=0x7f070161;

  public static final int mmvp_rspfged82=0x7f070162;

  public static final int mmvp_sbfzww22=0x7f070163;

  public static final int mmvp_schyhmb38=0x7f070164;

  public static final int mmvp_sojdnid86=0x7f070165;

  public static final int mmvp_swhdlfb31=0x7f070166;

  public static final int mmvp_tfyaxod92=0x7f070167;

  public static final int mmvp_tgxkald89=0x7f070168;

  public static final int mmvp_tohlmvc73=0x7f070169;

  public static final int mmvp_uhldlfd83=0x7f07016a;

  public static final int mmvp_urryeuc72=0x7f07016b;

  public static final int mmvp_uvymzz25=0x7f07016c;

  public static final int mmvp_vajkjzb51=0x7f07016d;

  public static final int mmvp_vbzedib34=0x7f07016e;

  public static final int mmvp_vhsvdsb44=0x7f07016f;

  public static final int mmvp_vlnqoy24=0x7f070170;

  public static final int mmvp_vovimd3=0x7f070171;

  public static final int mmvp_wduiqwb48=0x7f070172;

  public static final int mmvp_whkhcr17=0x7f070173;

  public static final int mmvp_wikuxk10=0x7f070174;

  public static final int mmvp_wwfetpd93=0x7f070175;

  public static final int mmvp_xhsshoc66=0x7f070176;

  public static final int mmvp_xnlxmi8=0x7f070177;

  public static final int mmvp_xrkemg6=0x7f070178;

  public static final int mmvp_ybwuhh7=0x7f070179;

  public static final int mmvp_yltxcx23=0x7f07017a;

  public static final int mmvp_ymqqwdd81=0x7f07017b;

  public static final int mmvp_ynvbegc58=0x7f07017c;

  public static final int mmvp_zcslllb37=0x7f07017d;

  public static final int mmvp_zhfafub46=0x7f07017e;

  /**
   * Last of the mmvp_ run. The next field, mtrl_dialog_background, takes 0x7f070180 because the
   * second letter 'm' of mmvp sorts before the 't' of mtrl.
   */
  public static final int mmvp_znawycd80=0x7f07017f;

  public static final int mtrl_dialog_background=0x7f070180;

  public static final int mtrl_dropdown_arrow=0x7f070181;

  public static final int mtrl_ic_arrow_drop_down=0x7f070182;

  public static final int mtrl_ic_arrow_drop_up=0x7f070183;

  public static final int mtrl_ic_cancel=0x7f070184;

  public static final int mtrl_ic_error=0x7f070185;

  public static final int mtrl_popupmenu_background=0x7f070186;

  public static final int mtrl_popupmenu_background_dark=0x7f070187;

  public static final int mtrl_tabs_default_indicator=0x7f070188;

  public static final int navigation_empty_icon=0x7f070189;

  public static final int navigation_selector=0x7f07018a;

  public static final int notification_action_background=0x7f07018b;

  public static final int notification_bg=0x7f07018c;

  public static final int notification_bg_low=0x7f07018d;

  public static final int notification_bg_low_normal=0x7f07018e;

  public static final int notification_bg_low_pressed=0x7f07018f;

  public static final int notification_bg_normal=0x7f070190;

  public static final int notification_bg_normal_pressed=0x7f070191;

  public static final int notification_icon_background=0x7f070192;

  public static final int notification_template_icon_bg=0x7f070193;

  public static final int notification_template_icon_low_bg=0x7f070194;

  public static final int notification_tile_bg=0x7f070195;

  public static final int notify_panel_notification_icon_bg=0x7f070196;

  public static final int oval_dialog_background=0x7f070197;

  /**
   * The five pano_sdk_ names run from 0x7f070198 through 0x7f07019c. Because they share a prefix
   * they stay contiguous, so a group of related names shows up as one unbroken span of values.
   */
  public static final int pano_sdk_bad_request_error=0x7f070198;

  public static final int pano_sdk_banner_drawable=0x7f070199;

  public static final int pano_sdk_error_toast_image=0x7f07019a;

  public static final int pano_sdk_invalidate_error=0x7f07019b;

  public static final int pano_sdk_toast_drawable=0x7f07019c;

  public static final int pay_aliy_selector=0x7f07019d;

  public static final int pay_selector=0x7f07019e;

  public static final int pay_wechat_selector=0x7f07019f;

  /**
   * primary2_selector12 sorts before primary_selector12 because '2' (0x32) is below '_' (0x5f).
   * That gives it 0x7f0701a0 and the underscore names 0x7f0701a1 onward.
   */
  public static final int primary2_selector12=0x7f0701a0;

  public static final int primary_selector12=0x7f0701a1;

  public static final int primary_selector20=0x7f0701a2;

  /**
   * primary_selector4 comes after primary_selector20 because the comparison stops at the first
   * differing character, '4' against '2', so the lengths of the numbers play no part.
   */
  public static final int primary_selector4=0x7f0701a3;

  public static final int privacy_bottom_radius12=0x7f0701a4;

  public static final int red_stroke_bg=0x7f0701a5;

  public static final int satellite_background=0x7f0701a6;

  public static final int satellite_bds=0x7f0701a7;

  public static final int satellite_center_point=0x7f0701a8;

  public static final int satellite_glonass=0x7f0701a9;

  public static final int satellite_gps=0x7f0701aa;

  public static final int satellite_icon=0x7f0701ab;

  public static final int satellite_other=0x7f0701ac;

  public static final int search_bg_selector=0x7f0701ad;

  public static final int search_tab_selector=0x7f0701ae;

  public static final int search_white_stroke_bg=0x7f0701af;

  public static final int setting_bg_radius12=0x7f0701b0;

  /**
   * A single-word name is placed by its letters like any other. The 'p' of spinner sorts after the
   * 'e' of setting_bg_radius12 (0x7f0701b0), so spinner takes 0x7f0701b1.
   */
  public static final int spinner=0x7f0701b1;

  public static final int splash_shap=0x7f0701b2;

  public static final int test_custom_background=0x7f0701b3;

  public static final int tooltip_frame_dark=0x7f0701b4;

  public static final int tooltip_frame_light=0x7f0701b5;

  public static final int translation_radius12=0x7f0701b6;

  /**
   * tt_appdownloader_ names (from 0x7f0701b7) precede ttdownloader_ names (from 0x7f0701be)
   * because the third character '_' sorts before 'd'. The two families therefore sit in separate
   * but adjacent runs.
   */
  public static final int tt_appdownloader_action_bg=0x7f0701b7;

  public static final int tt_appdownloader_action_new_bg=0x7f0701b8;

  public static final int tt_appdownloader_ad_detail_download_progress=0x7f0701b9;

  public static final int tt_appdownloader_detail_download_success_bg=0x7f0701ba;

  public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f0701bb;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f0701bc;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f0701bd;

  public static final int ttdownloader_bg_appinfo_btn=0x7f0701be;

  public static final int ttdownloader_bg_appinfo_dialog=0x7f0701bf;

  public static final int ttdownloader_bg_button_blue_corner=0x7f0701c0;

  public static final int ttdownloader_bg_kllk_btn1=0x7f0701c1;

  public static final int ttdownloader_bg_kllk_btn2=0x7f0701c2;

  public static final int ttdownloader_bg_transparent=0x7f0701c3;

  public static final int ttdownloader_bg_white_corner=0x7f0701c4;

  public static final int ttdownloader_dash_line=0x7f0701c5;

  public static final int ttdownloader_icon_back_arrow=0x7f0701c6;

  public static final int ttdownloader_icon_download=0x7f0701c7;

  public static final int ttdownloader_icon_yes=0x7f0701c8;

  public static final int white_bg_selector=0x7f0701c9;

  public static final int white_radius12=0x7f0701ca;

  public static final int white_radius20=0x7f0701cb;

  public static final int white_radius4=0x7f0701cc;

  public static final int white_selector=0x7f0701cd;

  /**
   * 0x7f0701ce, entry 462, is the highest value in this class. A name sorting after
   * white_transparent_selector would continue the gap-free run at 0x7f0701cf, while one sorting
   * earlier would push this field's value up by one.
   */
  public static final int white_transparent_selector=0x7f0701ce;

  /**
   * The private constructor, together with final on the class, means no instance or subclass can
   * exist. The class serves only as a namespace for its constants and is read through static field
   * access alone.
   */
  private R$drawable() {}
}
