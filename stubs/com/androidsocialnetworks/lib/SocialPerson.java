// Stand-in (stubs/): the AndroidSocialNetworks library's SocialPerson, which no public registry serves; written from the app's use.
package com.androidsocialnetworks.lib;

/**
 * The user as a social network knows them: their name and the address of their photo.
 */
public class SocialPerson {

    public String name;
    public String avatarURL;
}
