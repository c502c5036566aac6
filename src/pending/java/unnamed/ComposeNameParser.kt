/*
 * Parses and rewrites compact Compose-style strings. parseSignature moves one SignatureReader
 * cursor through a fixed order: an optional C or CC marker with a return type, letter-tagged
 * groups, a type list up to ':', a key name up to '#', and then the source info. isUniform tests a
 * four-value ClusterInfo, and stripPrefix shortens a prefixed AccountName.
 */
package unnamed

object ComposeNameParser {

  /**
   * For example, 0x0000000700000007 passes the half check, while 0x0000000700000008 fails it
   * whatever the other three values are.
   */
  fun isUniform(info: ClusterInfo): Boolean {
    val packed = info.first
    // Both 32-bit halves match and all four packed values are equal
    return packed ushr 32 == (0xffffffffL and packed) &&
        packed == info.second && packed == info.third && packed == info.fourth
  }

  fun parseSignature(signature: String): ParsedSignature {
    val parser = SignatureReader(signature)
    var returnType: String? = null
    var isReturnInline = false

    // A leading C sets isReturnInline, and a second C is allowed. An optional parenthesised part
    // becomes returnType, so CC(Int) gives isReturnInline true and returnType Int.
    if (parser.matches('C')) {
      parser.pos++
      isReturnInline = true
      if (parser.matches('C')) {
        parser.pos++
      }
      if (parser.matches('(')) {
        parser.pos++
        returnType = parser.readUntil(")")
        parser.skip() // ')'
        parser.pos++
      }
    }

    var allParams: List<IntBox2> = emptyList()
    var paramNames: List<ParamRef> = emptyList()

    while (
      parser.pos < signature.length - 1 &&
      signature[parser.pos].isLetter() &&
      signature[parser.pos + 1] == '('
    ) {
      val insert = signature[parser.pos]
      when (insert) {
        'N' -> {
          parser.pos += 2
          val names = mutableListOf<ParamRef>()
          paramNames = names
          while (!parser.atEnd() && !parser.matches(')')) {
            parser.readUntil(":,)")
            if (parser.matches(':')) {
              parser.pos++
              val rawParamType = parser.readUntil(",)")
              StringUtils2.replacePrefix(rawParamType, "c#", "androidx.compose.")
            }
            names.add(ParamRef(names.size))
            if (parser.matches(',')) {
              parser.pos++
            }
          }
          parser.skip() // ')'
          parser.pos++
        }

        'P' -> {
          parser.pos += 2
          val names = mutableListOf<ParamRef>()
          paramNames = names
          var isLast = false
          while (!parser.atEnd() && !parser.matches(')')) {
            if (parser.matches('!')) {
              parser.pos++
              val rawInsert = parser.readUntil("!,)")
              if (rawInsert.isEmpty()) {
                isLast = true
              } else {
                // With refs [0, 2], '!2' skips 0, adds 1, then skips 1 and 2 and adds 3, giving
                // [0, 2, 1, 3]. candidate is never reset during this loop.
                var remaining = rawInsert.toInt()
                var candidate = 0
                outer@ while (remaining > 0) {
                  for (i in 0..<names.size) {
                    if (names[i].index == candidate) {
                      candidate++
                      continue@outer
                    }
                  }
                  names.add(ParamRef(candidate))
                  remaining--
                }
              }
            } else {
              val insert = parser.indexOfAny("!:,)")
              if (parser.matches(':')) {
                parser.pos++
                val insertType = parser.readUntil("!,)")
                StringUtils2.replacePrefix(insertType, "c#", "androidx.compose.")
              }
              if (isLast) {
                isLast = false
                var candidate = 0
                // candidate is not advanced after an add, so the next pass finds the new ref and
                // moves on. With refs [2] and number 3, this adds 0 and 1 before 3.
                outer@ while (candidate < insert) {
                  for (i in 0..<names.size) {
                    if (names[i].index == candidate) {
                      candidate++
                      continue@outer
                    }
                  }
                  names.add(ParamRef(candidate))
                }
              }
              names.add(ParamRef(insert))
            }
            if (parser.matches(',')) {
              parser.pos++
            }
          }
          parser.skip() // ')'
          parser.pos++
        }
        else -> {
          // Other groups are skipped whole. paramIndex counts nested parentheses, so X(a(b)c)
          // stops at its own closing ')', and reaching the end first calls fail.
          parser.pos += 2
          var paramIndex = 0
          while (paramIndex > 0 || !parser.matches(')')) {
            if (parser.atEnd()) parser.fail("unexpected end")
            if (parser.matches('(')) {
              paramIndex++
            } else if (parser.matches(')')) {
              paramIndex--
            }
            parser.pos++
          }
          parser.skip() // ')'
          parser.pos++
        }
      }
    }

    // Without a leading ':', a comma-separated type list runs up to ':', and an optional '*' is
    // stepped over. Each entry adds an IntBox2 holding indexOfAny("@") + 1, or -1 when the entry
    // starts with '@'.
    if (!parser.matches(':')) {
      val types = mutableListOf<IntBox2>()
      allParams = types
      while (!parser.atEnd() && !parser.matches(':')) {
        if (parser.matches('*')) {
          parser.pos++
        }
        val isErased = parser.matches('@')
        val typeParamIndex =
            if (!isErased) {
              val encodedIndex = parser.indexOfAny("@") + 1
              encodedIndex
            } else null

        parser.pos++
        parser.indexOfAny("L,:")
        if (parser.matches('L')) {
          parser.pos++
          parser.indexOfAny(",:")
        }

        types.add(IntBox2(typeParamIndex ?: -1))
        if (parser.matches(',')) parser.pos++
      }
      parser.pos++
    } else {
      parser.pos++
    }

    // Text before '#' becomes keyName, with empty text mapped to null. All text after '#' is
    // sourceInfo, which stays null when no '#' follows.
    val returnPrefix = parser.readUntil("#")
    val keyName = if (returnPrefix.isEmpty()) null else returnPrefix
    val sourceInfo =
        if (parser.matches('#')) {
          parser.pos++
          val sourcePointer = parser.pos
          signature.substring(sourcePointer, signature.length)
        } else null

    return ParsedSignature(
        isReturnInline,
        returnType,
        keyName,
        paramNames,
        sourceInfo,
        allParams,
    )
  }

  fun stripPrefix(
    name: AccountName,
    prefix: String,
    stripRemaining: Boolean = true,
    replacement: String? = null,
  ): AccountName? {
    // Null comes back for a simple name, for a raw name not starting with prefix, or for one equal
    // to the prefix.
    if (name.isSimple) return null
    val raw = name.rawName()
    if (!StringUtils2.startsWith(raw, prefix, false)) return null
    if (raw.length == prefix.length) return null

    // Only go on when the character after the prefix is not a lowercase letter
    val suffix = raw[prefix.length]
    if (suffix in 'a'..'z') return null

    if (replacement != null) {
      val subPackage = StringUtils3.removePrefix(raw, prefix)

      return AccountName.create(replacement.plus(subPackage))
    }

    // No replacement prefix: lower-case the leading letters.
    if (!stripRemaining) {
      return name
    }

    val subPackage = StringUtils3.removePrefix(raw, prefix)

    val stripped =
        when {
          subPackage.length == 0 -> subPackage
          AsciiCase.isLetterAt(0, subPackage) -> {
            when {
              subPackage.length == 1 || AsciiCase.isLetterAt(1, subPackage).not() -> {
                val first = subPackage[0]
                if (first in 'A'..'Z') first.lowercaseChar() + subPackage.substring(1) else subPackage
              }
              else -> {
                // Because the first two characters pass isLetterAt, index is at least 2, so it - 1
                // is at least 1. lowerFirst covers the run except its last passing character, or
                // the whole string when every character passes.
                val index =
                    subPackage.indices.firstOrNull {
                      AsciiCase.isLetterAt(it, subPackage).not()
                    }
                index?.let {
                  AsciiCase.lowerFirst(subPackage.substring(0, it - 1)) + subPackage.substring(it - 1)
                } ?: AsciiCase.lowerFirst(subPackage)
              }
            }
          }
          else -> subPackage
        }

    return if (AccountName.isValid(stripped)) AccountName.create(stripped) else null
  }
}
