/*
 * Holds the two layout resource ids a section inflates, built through a fluent Builder whose
 * setters return the builder itself for chaining; build() copies the builder's current values into
 * a new instance.
 */
package com.briveren.egov.vnptid.sdk.sectionedadapter;

/**
 * The layouts a section inflates: one for its header, one for each of its items.
 */
public final class VnptIdSectionParameters {
    final int headerResourceId;
    final int itemResourceId;

    private VnptIdSectionParameters(Builder builder) {
        headerResourceId = builder.headerResourceId;
        itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays 0 unless headerResourceId(int) is called before build().
         */
        private int headerResourceId;
        /**
         * Likewise 0 unless itemResourceId(int) is called before build().
         */
        private int itemResourceId;

        private Builder() {
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public VnptIdSectionParameters build() {
            return new VnptIdSectionParameters(this);
        }
    }
}
