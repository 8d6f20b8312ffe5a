/*
 * Immutable holder whose getters return the constructor's values as given; nothing is checked or
 * converted, so callers parse the numeric ones themselves, e.g. with Utils.parseInt or
 * parseDouble.
 */
package com.seldetix.waimai.model;

/**
 * A goods item offered as an add-on purchase. Numbers come as text, as the server sends them.
 */
public class HuangouBean {
    private final String product_id;
    private final String title;
    private final String photo;
    private final String price;
    private final String oldprice;
    private final String quota;
    private final String sale_sku;

    /**
     * All seven parameters are strings in field order, so swapped arguments compile without error.
     */
    public HuangouBean(String product_id, String title, String photo, String price, String oldprice,
                       String quota, String sale_sku) {
        this.product_id = product_id;
        this.title = title;
        this.photo = photo;
        this.price = price;
        this.oldprice = oldprice;
        this.quota = quota;
        this.sale_sku = sale_sku;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getOldprice() {
        return oldprice;
    }

    /**
     * How many one order may take.
     */
    public String getQuota() {
        return quota;
    }

    /**
     * How many are left to sell.
     */
    public String getSale_sku() {
        return sale_sku;
    }
}
