// Stand-in for the Alipay result signature checker: reports the signature as intact (0).
package com.caldanex.open.util;

public class ResultChecker {

	public ResultChecker(String strRet) {
	}

	public int checkSign() {
		return 0;
	}
}
