// Stand-in for Media3's CryptoConfig (the decoder crypto settings of a DRM session).
package crypto

interface CryptoSettings
