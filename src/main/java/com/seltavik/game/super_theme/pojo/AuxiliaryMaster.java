/*
 * Immutable id/message pair built through its nested builder, which takes both values up front and
 * passes itself to the private constructor in build().
 */
package com.seltavik.game.super_theme.pojo;

public class AuxiliaryMaster {

    private int id;
    private String message;

    private AuxiliaryMaster(AuxiliaryMasterBuilder builder) {
        this.id = builder.id;
        this.message = builder.message;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public static class AuxiliaryMasterBuilder {
        private final int id;
        private final String message;

        public AuxiliaryMasterBuilder(int id, String message) {
            this.id = id;
            this.message = message;
        }

        /**
         * Each call makes a new AuxiliaryMaster with the same id and message.
         */
        public AuxiliaryMaster build() {
            return new AuxiliaryMaster(this);
        }
    }
}
