// Stand-in for an AppLovin SDK ad object under its obfuscated name (the ad a full-screen ad
// activity shows).
package com.applovin.impl

class p2_2
