package schemacheck

/** The outcome of a schema check; [expectedFoundMsg] tells the expected and the found schema apart. */
class SchemaCheckResult(val kind: Int, val expectedFoundMsg: String?, val isValid: Boolean)
