package helpdate

/** The two ways the date-format help builds a pattern: radio buttons or typed tokens. */
enum class FormatMode { PREDEFINED, CUSTOM }
