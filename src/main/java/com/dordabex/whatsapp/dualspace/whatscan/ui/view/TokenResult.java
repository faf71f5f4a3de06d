/*
 * Immutable token result made of a token, an expiration timestamp and a response code, built
 * through the nested Builder, which requires only the timestamp. equals and hashCode cover all
 * three values, with a null token or code allowed and counted as a value of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TokenResult extends AbstractTokenResult {
    public final String token;
    public final long expirationTimestamp;
    public final AbstractTokenResult.ResponseCode responseCode;

    /**
     * Private, so instances come from the Builder; token and responseCode may be null.
     */
    private TokenResult(String token, long expirationTimestamp, AbstractTokenResult.ResponseCode responseCode) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public final AbstractTokenResult.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Override
    @NonNull
    public final long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        AbstractTokenResult.ResponseCode code;
        if (obj == this) {
            return true;
        }
        // Any AbstractTokenResult with the same three values counts as equal, not only another
        // TokenResult, and the other side is read through its getters.
        if (!(obj instanceof AbstractTokenResult)) {
            return false;
        }
        AbstractTokenResult other = (AbstractTokenResult) obj;
        String thisToken = this.token;
        // A null token matches only a null token; the timestamp and code are checked only after
        // the tokens agree.
        if (thisToken != null ? thisToken.equals(other.getToken()) : other.getToken() == null) {
            if (this.expirationTimestamp == other.getExpirationTimestamp() && ((code = this.responseCode) != null ? code.equals(other.getResponseCode()) : other.getResponseCode() == null)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        // Xors the token hash with 1000003, multiplies by 1000003, then xors in the timestamp
        // folded from its high and low 32 bits; a null token counts as 0.
        int hashCode = (((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003) ^ ((int) ((this.expirationTimestamp >>> 32) ^ this.expirationTimestamp));
        AbstractTokenResult.ResponseCode code = this.responseCode;
        return (hashCode * 1000003) ^ (code != null ? code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.expirationTimestamp + ", responseCode=" + String.valueOf(this.responseCode) + "}";
    }

    public static final class Builder extends AbstractTokenResult.Builder {
        /**
         * token and responseCode stay null unless assigned, and build accepts them as null.
         */
        public String token;
        /**
         * Boxed so an unset timestamp stays null and build can tell it was never given.
         */
        public Long expirationTimestamp;
        public AbstractTokenResult.ResponseCode responseCode;

        @Override
        public final AbstractTokenResult build() {
            // Only the timestamp is checked; without it build throws IllegalStateException naming
            // tokenExpirationTimestamp.
            String missing = this.expirationTimestamp == null ? " tokenExpirationTimestamp" : "";
            if (missing.isEmpty()) {
                return new TokenResult(this.token, this.expirationTimestamp.longValue(), this.responseCode);
            }
            throw new IllegalStateException(StringUtils.concat("Missing required properties:", missing));
        }

        @Override
        public final AbstractTokenResult.Builder setExpirationTimestamp(long expirationTimestamp) {
            this.expirationTimestamp = Long.valueOf(expirationTimestamp);
            return this;
        }
    }
}
