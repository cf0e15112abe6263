/*
 * Holds 16 public static int identifiers for font resources. The names sort in ascending character
 * order, and the values climb by one from 0x7f090000 along that order, ending at 0x7f09000f for
 * position 15. The 0x7f09 upper half separates them from the other tables shown here.
 */
package com.renneTo.carlogbook;

/**
 * The fields are not final, so none is a compile-time constant, none may serve as a switch case
 * label, and any code may reassign one.
 */
public final class R$font {
  public static int abeezee_regular_400 = 0x7f090000;

  public static int chivomono_subset_life_membership_number_digits_600 = 0x7f090001;

  public static int pingfangsc_gregoriansubset_regular_400 = 0x7f090002;

  public static int pingfangsc_subset_back_600 = 0x7f090003;

  public static int pingfangsc_subset_bill_record_day_weeksymbols_500 = 0x7f090004;

  public static int pingfangsc_subset_bill_record_month_select_btn_600 = 0x7f090005;

  public static int pingfangsc_subset_buy_product_btn_500 = 0x7f090006;

  public static int pingfangsc_subset_incomesave_semibold_600 = 0x7f090007;

  public static int pingfangsc_subset_life_member_checkplate_400 = 0x7f090008;

  public static int pingfangsc_subset_life_member_lifetimevalid_500 = 0x7f090009;

  public static int pingfangsc_subset_life_member_membernotice_300 = 0x7f09000a;

  public static int pingfangsc_subset_life_membertags_600 = 0x7f09000b;

  public static int pingfangsc_subset_product_purchasevalid_200 = 0x7f09000c;

  public static int pingfangsc_subset_thin_expirationextended_200 = 0x7f09000d;

  public static int sf_pro_display_heavy_subset_digits = 0x7f09000e;

  public static int sourcehanserifsc_subset_drivetext_400 = 0x7f09000f;
}
