// Stand-in for OMID's attestation arguments: the values an attestation request carries.
package attestation

class AttestationArgs(val values: MutableMap<String, Any?>)
