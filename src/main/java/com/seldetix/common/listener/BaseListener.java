/*
 * Callback the adapters call from a row's click listener, with the bound position and item.
 */
package com.seldetix.common.listener;

/**
 * Reports a tapped list item with its position.
 */
public interface BaseListener<T> {
    void onItemClick(int position, T t);
}
