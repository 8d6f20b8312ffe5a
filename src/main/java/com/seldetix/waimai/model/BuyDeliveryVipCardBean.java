/*
 * Immutable value read by DeliveryVipCardAdapter, which shows title and the parsed price.
 */
package com.seldetix.waimai.model;

/**
 * A delivery VIP card: its id, name and price.
 */
public class BuyDeliveryVipCardBean {
    private final String card_id;
    private final String title;
    /**
     * Text as received; DeliveryVipCardAdapter parses it with parseDouble, so text that is not a
     * number shows as zero.
     */
    private final String price;

    public BuyDeliveryVipCardBean(String card_id, String title, String price) {
        this.card_id = card_id;
        this.title = title;
        this.price = price;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
