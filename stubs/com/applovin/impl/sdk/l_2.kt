// Stand-in for the AppLovin SDK core object under an obfuscated name.
package com.applovin.impl.sdk

class l_2
