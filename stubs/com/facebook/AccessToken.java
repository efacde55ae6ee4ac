// Stand-in for the Facebook SDK (com.facebook.AccessToken): a value holder for a login token.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class AccessToken {
    public final String token;
    public final String applicationId;
    public final String userId;
    public final List<String> permissions;
    public final List<String> declinedPermissions;
    public final List<String> expiredPermissions;
    public final Enum<?> source;
    /** Expiry. */
    public final Date b;
    public final Date lastRefresh;
    public final Date dataAccessExpirationTime;
    public final String graphDomain;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Collection<String> expiredPermissions,
                       Enum<?> source, Date expires, Date lastRefresh, Date dataAccessExpirationTime,
                       String graphDomain) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        // Null permission collections throw here, where the Facebook SDK stores an empty set, and
        // duplicates are kept, unlike the SDK's sets.
        this.permissions = new ArrayList<>(permissions);
        this.declinedPermissions = new ArrayList<>(declinedPermissions);
        this.expiredPermissions = new ArrayList<>(expiredPermissions);
        this.source = source;
        this.b = expires;
        this.lastRefresh = lastRefresh;
        this.dataAccessExpirationTime = dataAccessExpirationTime;
        this.graphDomain = graphDomain;
    }
}
