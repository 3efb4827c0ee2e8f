// Stand-in for the taobe JChineseConvertor library: hands the conversion on to opencc4j.
package taobe.tec.jcc;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

public class JChineseConvertor {
	private static final JChineseConvertor INSTANCE = new JChineseConvertor();

	/**
	 * Never throws here, unlike the library, which loads its dictionary files and can throw.
	 */
	public static JChineseConvertor getInstance() throws IOException {
		return INSTANCE;
	}

	public String s2t(String text) {
		return ZhConverterUtil.toTraditional(text);
	}

	public String t2s(String text) {
		return ZhConverterUtil.toSimple(text);
	}
}
