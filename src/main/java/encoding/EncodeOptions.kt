package encoding

/** Options of an encoder. */
class EncodeOptions
