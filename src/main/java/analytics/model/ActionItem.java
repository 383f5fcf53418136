/*
 * Holds one line item as public mutable fields: fifteen strings, one ContractType and two
 * booleans. Amounts and the quantity are kept as text, so nothing here parses or checks them.
 * Objects come from the bitmask constructor, which the no-argument constructor calls with every
 * bit set, and callers then assign fields directly. equals, hashCode and toString all cover the
 * same eighteen fields in declaration order, so two items are equal exactly when every field
 * matches.
 */
package analytics.model;

import java.io.Serializable;
import java.util.Objects;

public final class ActionItem implements Serializable {
  public String id;

  public String skuMdm;

  public String name;

  public String category;

  public String chargeMonthly;

  public String chargeOneTime;

  public String quantity;

  public ContractType contractType;

  public String destination;

  public boolean isTravelFeature;

  public boolean isOfferSelected;

  public String monthlyInstallment;

  public String monthlyInstallmentWithOffer;

  public String deviceTotalDiscount;

  public String preMonthlyCharges;

  public String postMonthlyCharges;

  public String deviceMonthlyCharges;

  public String multilineDiscount;

  // A string field whose bit is set in mask becomes "", otherwise null; the string
  // arguments are not read. contractType always starts as null.
  public ActionItem(String id, String skuMdm, String name, String category, String chargeMonthly, String chargeOneTime, String quantity, ContractType contractType, String destination, boolean isTravelFeature, boolean isOfferSelected, String monthlyInstallment, String monthlyInstallmentWithOffer, String deviceTotalDiscount, String preMonthlyCharges, String postMonthlyCharges, String deviceMonthlyCharges, String multilineDiscount, int mask) {
    // Each string field tests its own bit, from 0x1 for id up to 0x20000 for multilineDiscount;
    // for example mask 0x5 gives id "" and name "", with every other string null.
    this.id = (mask & 0x1) != 0 ? "" : null;
    this.skuMdm = (mask & 0x2) != 0 ? "" : null;
    this.name = (mask & 0x4) != 0 ? "" : null;
    this.category = (mask & 0x8) != 0 ? "" : null;
    this.chargeMonthly = (mask & 0x10) != 0 ? "" : null;
    this.chargeOneTime = (mask & 0x20) != 0 ? "" : null;
    this.quantity = (mask & 0x40) != 0 ? "" : null;
    this.contractType = null;
    this.destination = (mask & 0x100) != 0 ? "" : null;
    // The booleans reverse the string rule: a set bit forces false and a clear bit keeps the
    // argument, so mask 0x200 with isTravelFeature true still yields false.
    this.isTravelFeature = (mask & 0x200) != 0 ? false : isTravelFeature;
    // Same rule as the line above with the test flipped: bit 0x400 clear keeps the argument, set
    // forces false.
    this.isOfferSelected = (mask & 0x400) == 0 ? isOfferSelected : false;
    this.monthlyInstallment = (mask & 0x800) != 0 ? "" : null;
    this.monthlyInstallmentWithOffer = (mask & 0x1000) != 0 ? "" : null;
    this.deviceTotalDiscount = (mask & 0x2000) != 0 ? "" : null;
    this.preMonthlyCharges = (mask & 0x4000) != 0 ? "" : null;
    this.postMonthlyCharges = (mask & 0x8000) != 0 ? "" : null;
    this.deviceMonthlyCharges = (mask & 0x10000) != 0 ? "" : null;
    this.multilineDiscount = (mask & 0x20000) != 0 ? "" : null;
  }

  /**
   * 262143 is 0x3FFFF, every bit from 0x1 to 0x20000, so each string field becomes "", both
   * booleans become false and contractType stays null.
   */
  public ActionItem() {
    this(null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, 262143);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test also rejects null, and because the class is final no subclass can make
    // equality one-sided.
    if (!(o instanceof ActionItem)) return false;
    ActionItem other = (ActionItem) o;
    // Objects.equals counts two nulls as equal, so a field left null on both sides matches, but
    // null and "" do not.
    return Objects.equals(this.id, other.id) && Objects.equals(this.skuMdm, other.skuMdm) && Objects.equals(this.name, other.name) && Objects.equals(this.category, other.category) && Objects.equals(this.chargeMonthly, other.chargeMonthly) && Objects.equals(this.chargeOneTime, other.chargeOneTime) && Objects.equals(this.quantity, other.quantity) && Objects.equals(this.contractType, other.contractType) && Objects.equals(this.destination, other.destination) && this.isTravelFeature == other.isTravelFeature && this.isOfferSelected == other.isOfferSelected && Objects.equals(this.monthlyInstallment, other.monthlyInstallment) && Objects.equals(this.monthlyInstallmentWithOffer, other.monthlyInstallmentWithOffer) && Objects.equals(this.deviceTotalDiscount, other.deviceTotalDiscount) && Objects.equals(this.preMonthlyCharges, other.preMonthlyCharges) && Objects.equals(this.postMonthlyCharges, other.postMonthlyCharges) && Objects.equals(this.deviceMonthlyCharges, other.deviceMonthlyCharges) && Objects.equals(this.multilineDiscount, other.multilineDiscount);
  }

  @Override
  public int hashCode() {
    // Folds each field in with the multiplier 31, null counting as 0 and booleans as 1 or 0,
    // matching equals field for field. A default-constructed item hashes to 0, because
    // "".hashCode() is 0 and every other term is 0 too. A set contractType hashes by enum
    // identity, so such hashes can differ between JVM runs.
    int result = (id != null ? id.hashCode() : 0);
    result = 0x1f * result + (skuMdm != null ? skuMdm.hashCode() : 0);
    result = 0x1f * result + (name != null ? name.hashCode() : 0);
    result = 0x1f * result + (category != null ? category.hashCode() : 0);
    result = 0x1f * result + (chargeMonthly != null ? chargeMonthly.hashCode() : 0);
    result = 0x1f * result + (chargeOneTime != null ? chargeOneTime.hashCode() : 0);
    result = 0x1f * result + (quantity != null ? quantity.hashCode() : 0);
    result = 0x1f * result + (contractType != null ? contractType.hashCode() : 0);
    result = 0x1f * result + (destination != null ? destination.hashCode() : 0);
    result = 0x1f * result + (isTravelFeature ? 1 : 0);
    result = 0x1f * result + (isOfferSelected ? 1 : 0);
    result = 0x1f * result + (monthlyInstallment != null ? monthlyInstallment.hashCode() : 0);
    result = 0x1f * result + (monthlyInstallmentWithOffer != null ? monthlyInstallmentWithOffer.hashCode() : 0);
    result = 0x1f * result + (deviceTotalDiscount != null ? deviceTotalDiscount.hashCode() : 0);
    result = 0x1f * result + (preMonthlyCharges != null ? preMonthlyCharges.hashCode() : 0);
    result = 0x1f * result + (postMonthlyCharges != null ? postMonthlyCharges.hashCode() : 0);
    result = 0x1f * result + (deviceMonthlyCharges != null ? deviceMonthlyCharges.hashCode() : 0);
    result = 0x1f * result + (multilineDiscount != null ? multilineDiscount.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null fields print as "null" while defaults print as nothing, so "id=" and "id=null" tell the
    // two states apart.
    return "ActionItem(id=" + this.id + ", skuMdm=" + this.skuMdm + ", name=" + this.name + ", category=" + this.category + ", chargeMonthly=" + this.chargeMonthly + ", chargeOneTime=" + this.chargeOneTime + ", quantity=" + this.quantity + ", contractType=" + this.contractType + ", destination=" + this.destination + ", isTravelFeature=" + this.isTravelFeature + ", isOfferSelected=" + this.isOfferSelected + ", monthlyInstallment=" + this.monthlyInstallment + ", monthlyInstallmentWithOffer=" + this.monthlyInstallmentWithOffer + ", deviceTotalDiscount=" + this.deviceTotalDiscount + ", preMonthlyCharges=" + this.preMonthlyCharges + ", postMonthlyCharges=" + this.postMonthlyCharges + ", deviceMonthlyCharges=" + this.deviceMonthlyCharges + ", multilineDiscount=" + this.multilineDiscount + ")";
  }
}
