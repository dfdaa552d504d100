// Stand-in (stubs/): the AndroidSocialNetworks library's SocialNetwork, which no public registry serves; written from the app's use.
package com.androidsocialnetworks.lib;

/**
 * A social network the user signed in to, and the person they are there. Signing in is not part
 * of this app: a network is made with its signed-in person; logging out forgets the person.
 */
public class SocialNetwork {

    private final String name;
    private SocialPerson currentPerson;

    public SocialNetwork(String name, SocialPerson currentPerson) {
        this.name = name;
        this.currentPerson = currentPerson;
    }

    public String getName() {
        return name;
    }

    /**
     * The signed-in person, null once logged out.
     */
    public SocialPerson getCurrentPerson() {
        return currentPerson;
    }

    public void logout() {
        currentPerson = null;
    }
}
