/*
 * Gson-bound pair of order form id and type. The no-arg constructor leaves both null, and equals,
 * hashCode and toString cover both fields.
 */
package app.topup.model;

import kotlin.jvm.internal.Intrinsics;

public final class OrderForm {
    @com.google.gson.annotations.SerializedName("orderFormId")
    private final String orderFormId;
    @com.google.gson.annotations.SerializedName("orderFormType")
    private final String orderFormType;

    public OrderForm() {
        this.orderFormId = null;
        this.orderFormType = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderForm) {
                OrderForm orderForm = (OrderForm) o;
                // Intrinsics.areEqual treats two nulls as equal, so two freshly constructed forms
                // are equal.
                if (!Intrinsics.areEqual(this.orderFormId, orderForm.orderFormId) || !Intrinsics.areEqual(this.orderFormType, orderForm.orderFormType)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String orderFormId = this.orderFormId;
        // Example: both fields null gives 0. Only the type set gives that type's hash, since the
        // null id contributes 0 times 31.
        int result = (orderFormId != null ? orderFormId.hashCode() : 0) * 31;
        String orderFormType = this.orderFormType;
        return result + (orderFormType != null ? orderFormType.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderForm(orderFormId=");
        sb.append(this.orderFormId);
        sb.append(", orderFormType=");
        sb.append(this.orderFormType);
        sb.append(")");
        return sb.toString();
    }
}
