/*
 * Finds the next delimiter in a character sequence at or after a start index. It returns a pair of
 * the match position and a fixed match length of one, or null when no delimiter remains.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class CharSequenceSearchLambda implements Function2 {
	public final char[] delimiters;

	public CharSequenceSearchLambda(char[] delimiters) {
		this.delimiters = delimiters;
	}

	@Override
	public final Object invoke(Object charSequence, Object startIndex) {
		CharSequence cs = (CharSequence) charSequence;
		int startIdx = (Integer) startIndex;
		cs.getClass();
		char[] cArr = delimiters;
		int index = StringUtils3.indexOfAny(cs, cArr, startIdx, false);
		if (index < 0) {
			return null;
		}
		Integer valueOf = index;
		// Every delimiter is a single char, so the match length is always 1.
		Integer delimiterLength = 1;
		return new Pair2<>(valueOf, delimiterLength);
	}
}
