/*
 * Holds nested data types for a shop's detail; only the specification type has members.
 */
package com.seldetix.common.model;

/**
 * Shop detail data; only the goods' specifications are read here.
 */
public class Data_WaiMai_ShopDetail {

    public static class DetailEntity {

        /**
         * One specification: its name and the values to choose from.
         */
        public static class SpecificationEntity {
            /**
             * key names the specification; val holds its choices in the order given to the
             * constructor.
             */
            public String key;
            public String[] val;

            /**
             * Called with no values, the varargs make val an empty array.
             */
            public SpecificationEntity(String key, String... val) {
                this.key = key;
                this.val = val;
            }
        }
    }
}
