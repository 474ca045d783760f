/*
 * Carries one order as four strings that callers fill by constructor or setters and the payment
 * call reads back. toString renders them in one fixed form that the tests' log checks match word
 * for word, e.g. OrderInfo{orderId=o-1, amount=12.3, productName=Gems, productDesc=60 gems}.
 */
package com.zenvono.pay.entity;

/**
 * One payment order: the game's order id, the amount (a decimal string), the product's name and
 * description.
 */
public class OrderInfo {

    private String orderId;

    /**
     * Any text is stored as given; nothing here parses or checks it.
     */
    private String amount;

    private String productName;

    private String productDesc;

    /**
     * Leaves all four fields null until set; toString then prints null for each.
     */
    public OrderInfo() {
    }

    public OrderInfo(String orderId, String amount, String productName, String productDesc) {
        this.orderId = orderId;
        this.amount = amount;
        this.productName = productName;
        this.productDesc = productDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    @Override
    public String toString() {
        return "OrderInfo{orderId=" + orderId + ", amount=" + amount + ", productName=" + productName
                + ", productDesc=" + productDesc + "}";
    }
}
