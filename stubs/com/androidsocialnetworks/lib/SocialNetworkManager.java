// Stand-in (stubs/): the AndroidSocialNetworks library's SocialNetworkManager, which no public registry serves; written from the app's use.
package com.androidsocialnetworks.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * The social networks the app is set up with, one list for the whole app; a sign-in adds its
 * network to the list.
 */
public class SocialNetworkManager {

    private static final SocialNetworkManager INSTANCE = new SocialNetworkManager();

    private final List<SocialNetwork> networks = new ArrayList<>();

    public static SocialNetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The list itself (not a copy).
     */
    public List<SocialNetwork> getInitializedSocialNetworks() {
        return networks;
    }
}
