/*
 * Stand-in for the Uber Rides SDK (a ride service; not served by any registry). The app's client settings; no Uber server is reached.
 */
package com.uber.sdk.rides.client;

import com.uber.sdk.core.auth.Scope;

import java.util.Collection;

public class SessionConfiguration {

    public enum Environment {
        PRODUCTION
    }

    private SessionConfiguration() {
    }

    public static class Builder {

        public Builder setClientId(String clientId) {
            return this;
        }

        public Builder setServerToken(String serverToken) {
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            return this;
        }

        public Builder setScopes(Collection<Scope> scopes) {
            return this;
        }

        public SessionConfiguration build() {
            return new SessionConfiguration();
        }
    }
}
