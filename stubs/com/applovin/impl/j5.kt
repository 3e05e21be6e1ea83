// Stand-in for an AppLovin SDK ad response under its obfuscated name (ad SDK, not rebuilt; a type only).
package com.applovin.impl

class j5
