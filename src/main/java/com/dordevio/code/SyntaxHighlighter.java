/*
 * Turns source text into HTML with colored keywords, string and character literals and comments.
 * highlight first escapes &, < and > with escapeHtml, then walks the escaped text with one index,
 * writing each token through the small markup helpers; the anchor buffer collects one token at a
 * time. Type 1 uses the Java keyword set, type 2 the C and preprocessor sets, type 3 returns the
 * escaped text unchanged, and any other type returns an empty string. The static initializer fills
 * the keyword sets once.
 */
package com.dordevio.code;

import java.util.HashSet;

public class SyntaxHighlighter {
	
	/**
	 * Lookups are exact and case-sensitive against whole scanned words; the Java set also holds
	 * the literals true, false and null, so they are styled like keywords.
	 */
	private static HashSet<String> javaKeywords;
	private static HashSet<String> cKeywords;
	/**
	 * Directives are stored with their leading '#', since type 2 scans '#' as part of a word.
	 */
	private static HashSet<String> preprocessorKeywords;
	
	static{
		javaKeywords = new HashSet<String>();
		cKeywords = new HashSet<String>();
		preprocessorKeywords = new HashSet<String>();
		
		String[] javaKeywordArray = { "abstract", "boolean", "break", "byte", "case", "catch", "char", "class", "continue",
		"default", "do", "double", "else", "extends", "false", "final", "finally", "float", "for", 
		"if", "implements", "import", "instanceof", "int", "interface", "long", "native", "new", 
		"null", "package", "private", "protected", "public", "return", "short", "static", "super", 
		"switch", "synchronized", "this", "throw", "throws", "transient", "true", "try", "void", 
		"volatile", "while", };
		
		for(int i = 0; i < javaKeywordArray.length; i++){
			javaKeywords.add(javaKeywordArray[i]);
		}
		
		String[] cKeywordArray = { "auto", "break", "case", "char", "const", "continue",
		"default", "do", "double", "else", "enum", "extern", "float", "for", 
		"goto", "if", "int", "long", "register", "return", "short", "signed", 
		"static", "sizeof", "struct", "switch", "typedef", "union", "unsigned", 
		"void", "volatile", "while",  };
		
		for(int i = 0; i < cKeywordArray.length; i++){
			cKeywords.add(cKeywordArray[i]);
		}
		
		// Only these four directives are styled; another one such as #ifdef is scanned as a word
		// and written unstyled.
		String[] preprocessorArray = { "#include", "#define", "#ifndef", "#endif" };
		for(int i = 0; i < preprocessorArray.length; i++){
			preprocessorKeywords.add(preprocessorArray[i]);
		}
	}
	
	/**
	 * Spaces between tokens become one entity each; spaces inside string literals and line
	 * comments are copied unchanged.
	 */
	private static String spaceHtml(){
		return "&nbsp;";
	}
	
	private static String lineBreakHtml(){
		return "<br/>";
	}
	
	/**
	 * The word is inserted without escaping, so callers pass text that escapeHtml has already
	 * processed.
	 */
	private static String boldColorSpan(String color, String word){
		return "<b><font color=\"" + color + "\">" + word + "</font></b>";
	}
	
	private static String colorSpan(String color, String word){
		return "<font color=\"" + color + "\">" + word + "</font>";
	}
	
	/**
	 * Replaces &, < and > in one pass, so an entity it writes is never escaped again: "a<b"
	 * becomes "a&lt;b". Quotes are copied unchanged.
	 */
	private static StringBuilder escapeHtml(StringBuilder text){
		StringBuilder escaped = new StringBuilder(text.length());
		for(int i = 0; i < text.length(); i++){
			char c = text.charAt(i);
			if(c == '&'){
				escaped.append("&amp;");
			}
			else if(c == '<'){
				escaped.append("&lt;");
			}
			else if(c == '>'){
				escaped.append("&gt;");
			}
			else{
				escaped.append(c);
			}
		}
		return escaped;
	}
	
	// type: 1 = Java keywords, 2 = C keywords and preprocessor directives, 3 = plain text
	public static String highlight(StringBuilder text, int type){
		// Escaping runs before scanning, so the tags added later are not escaped. An entity such
		// as "&lt;" is scanned as '&', the word "lt" and ';', and "amp", "lt", "gt" are in neither
		// keyword set.
		text = escapeHtml(text);
		// highlighted accumulates the result; anchor holds the token being scanned and must be
		// emptied after each use or its text would run into the next token.
		StringBuilder highlighted = new StringBuilder();
		StringBuilder anchor = new StringBuilder();
		
		int length = text.length();
		char currentChar;
		
		if(type == 1){
			int pointer = 0;
			while(pointer < length){
				currentChar = text.charAt(pointer);
				
				// Stops one short of the end so charAt never reads past the text; a space in the
				// last position falls through to the final else and is copied raw.
				while(pointer < length - 1 && currentChar == ' '){
					highlighted.append(spaceHtml());
					pointer++;
					currentChar = text.charAt(pointer);
				}
				
				// A word starts with a letter and continues over letters and '_' only, so
				// "my_var2" yields the word "my_var" and then '2' on a later pass. The loop stops
				// before the last character and leaves it for the outer loop; when the text comes
				// from FileTextLoader, that character is a newline.
				if(Character.isLetter(currentChar)){
					while(pointer < length - 1 && (Character.isLetter(currentChar) || currentChar == '_')){
						anchor.append(currentChar);
						pointer++;
						currentChar = text.charAt(pointer);
					}
					
					if(javaKeywords.contains(anchor.toString())){
						highlighted.append(boldColorSpan("#ab0055", anchor.toString()));
					}
					else{
						highlighted.append(anchor.toString());
					}
					anchor.delete(0, anchor.length());
				}
				else if(currentChar == '\"'){
					// A quote right after a backslash does not open a literal; it is plain text.
					if(pointer == 0 || (pointer != 0 && text.charAt(pointer - 1) != '\\')){
						// The opening quote is consumed here, and previousChar starts as that
						// quote, so an immediately following quote ends an empty literal "".
						pointer++;
						anchor.append("\"");
						char previousChar = text.charAt(pointer - 1);
						currentChar = text.charAt(pointer);
						
						// A quote right after a backslash does not close it, so "a\"b" stays one
						// span; an escaped backslash escapes nothing, so "a\\" ends at its quote.
						while(pointer < length - 1 && (currentChar != '\"' || (currentChar == '\"' && previousChar == '\\'))){
							anchor.append(currentChar);
							pointer++;
							previousChar = (previousChar == '\\' && currentChar == '\\') ? ' ' : currentChar;
							currentChar = text.charAt(pointer);
						}
						
						// The loop left pointer on the closing quote; it is appended as a literal
						// and skipped.
						anchor.append("\"");
						pointer++;
						highlighted.append(colorSpan("#4e88fe", anchor.toString()));
						anchor.delete(0, anchor.length());
					}
					else{
						highlighted.append(currentChar);
						pointer++;
					}
				}
				else if(currentChar == '\''){
					// Character literals follow the same rules as the string branch above, with a
					// single quote as delimiter and the same color.
					if(pointer == 0 || (pointer != 0 && text.charAt(pointer - 1) != '\\')){
						pointer++;
						anchor.append("\'");
						char previousChar = text.charAt(pointer - 1);
						currentChar = text.charAt(pointer);
						
						while(pointer < length - 1 && (currentChar != '\'' || (currentChar == '\'' && previousChar == '\\'))){
							anchor.append(currentChar);
							pointer++;
							previousChar = (previousChar == '\\' && currentChar == '\\') ? ' ' : currentChar;
							currentChar = text.charAt(pointer);
						}
						
						anchor.append("\'");
						pointer++;
						highlighted.append(colorSpan("#4e88fe", anchor.toString()));
						anchor.delete(0, anchor.length());
					}
					else{
						highlighted.append(currentChar);
						pointer++;
					}
				}
				else if(currentChar == '/'){
					// The '/' waits in anchor while the next character decides between a line
					// comment, a block comment and plain text.
					anchor.append(currentChar);
					pointer++;
					currentChar = text.charAt(pointer);
					
					if(currentChar == '/'){
						// The comment runs up to but not including '\n', so the newline branch
						// still writes its <br/> on the next pass.
						while(pointer < length - 1 && currentChar != '\n' ){
							anchor.append(currentChar);
							pointer++;
							currentChar = text.charAt(pointer);
						}
						
						highlighted.append(colorSpan("#3f7f5f", anchor.toString()));
						anchor.delete(0, anchor.length());
					}
					else if(currentChar == '*'){
						anchor.append(currentChar);
						pointer++;
						currentChar = text.charAt(pointer);
						
						// A third '*' marks a doc comment, styled in the literal color; a plain
						// block comment gets the comment color.
						char nextChar = text.charAt(pointer + 1);
						
						if(currentChar == '*'){
							pointer += 1;
							while(pointer < length - 2 && !(currentChar == '*' && nextChar == '/')){
								// Spaces and newlines inside the comment are converted here
								// because the main loop never sees them.
								if(currentChar == ' '){
									anchor.append(spaceHtml());
								}
								else if(currentChar == '\n'){
									anchor.append(lineBreakHtml());
								}
								else{
									anchor.append(currentChar);
								}
								
								pointer += 1;
								currentChar = nextChar;
								nextChar = text.charAt(pointer);
							}
							
							if(pointer < length - 1){
								anchor.append("*/");
								
								pointer += 1;
								highlighted.append(colorSpan("#4e88fe", anchor.toString()));
								anchor.delete(0, anchor.length());
							}
						}
						else{
							pointer += 1;
							while(pointer < length - 2 && !(currentChar == '*' && nextChar == '/')){
								if(currentChar == ' '){
									anchor.append(spaceHtml());
								}
								else if(currentChar == '\n'){
									anchor.append(lineBreakHtml());
								}
								else{
									anchor.append(currentChar);
								}
								pointer += 1;
								currentChar = nextChar;
								nextChar = text.charAt(pointer);
							}
							
							if(pointer < length - 1){
								anchor.append("*/");
								
								pointer += 1;
								highlighted.append(colorSpan("#3f7f5f", anchor.toString()));
								anchor.delete(0, anchor.length());
							}
						}
					}
					else{
						// a lone '/' (e.g. division) is plain text
						highlighted.append(anchor.toString());
						anchor.delete(0, anchor.length());
					}
				}
				else if(currentChar == '\n'){
					highlighted.append(lineBreakHtml());
					pointer++;
				}
				else if(currentChar == '<'){
					highlighted.append("&lt;");
					pointer++;
				}
				else if(currentChar == '>'){
					highlighted.append("&gt;");
					pointer++;
				}
				else{
					highlighted.append(currentChar);
					pointer++;
				}
			}
		}
		else if(type == 2){
			// The C scan mirrors the Java one, except that words may contain '#', and block
			// comments are not split into doc and plain comments.
			int pointer = 0;
			while(pointer < length){
				currentChar = text.charAt(pointer);
				
				while(pointer < length - 1 && currentChar == ' '){
					highlighted.append(spaceHtml());
					pointer++;
					currentChar = text.charAt(pointer);
				}
				
				if(Character.isLetter(currentChar) || currentChar == '#'){
					// An escaped bracket ends a word at its '&': "#include<stdio.h>" arrives as
					// "#include&lt;stdio.h&gt;", giving the word "#include", which matches the
					// preprocessor set after failing the C set.
					while(pointer < length - 1 && (Character.isLetter(currentChar) || currentChar == '#' || currentChar == '_')){
						anchor.append(currentChar);
						pointer++;
						currentChar = text.charAt(pointer);
					}
					
					if(cKeywords.contains(anchor.toString())){
						highlighted.append(boldColorSpan("#ab0055", anchor.toString()));
					}
					else if(preprocessorKeywords.contains(anchor.toString())){
						highlighted.append(boldColorSpan("#4e88fe", anchor.toString()));
					}
					else{
						highlighted.append(anchor.toString());
					}
					anchor.delete(0, anchor.length());
				}
				else if(currentChar == '\"'){
					if(pointer == 0 || (pointer != 0 && text.charAt(pointer - 1) != '\\')){
						pointer++;
						anchor.append("\"");
						char previousChar = text.charAt(pointer - 1);
						currentChar = text.charAt(pointer);
						
						while(pointer < length - 1 && (currentChar != '\"' || (currentChar == '\"' && previousChar == '\\'))){
							anchor.append(currentChar);
							pointer++;
							previousChar = (previousChar == '\\' && currentChar == '\\') ? ' ' : currentChar;
							currentChar = text.charAt(pointer);
						}
						
						anchor.append("\"");
						pointer++;
						highlighted.append(colorSpan("#4e88fe", anchor.toString()));
						anchor.delete(0, anchor.length());
					}
					else{
						highlighted.append(currentChar);
						pointer++;
					}
				}
				else if(currentChar == '\''){
					if(pointer == 0 || (pointer != 0 && text.charAt(pointer - 1) != '\\')){
						pointer++;
						anchor.append("\'");
						char previousChar = text.charAt(pointer - 1);
						currentChar = text.charAt(pointer);
						
						while(pointer < length - 1 && (currentChar != '\'' || (currentChar == '\'' && previousChar == '\\'))){
							anchor.append(currentChar);
							pointer++;
							previousChar = (previousChar == '\\' && currentChar == '\\') ? ' ' : currentChar;
							currentChar = text.charAt(pointer);
						}
						
						anchor.append("\'");
						pointer++;
						highlighted.append(colorSpan("#4e88fe", anchor.toString()));
						anchor.delete(0, anchor.length());
					}
					else{
						highlighted.append(currentChar);
						pointer++;
					}
				}
				else if(currentChar == '/'){
					anchor.append(currentChar);
					pointer++;
					currentChar = text.charAt(pointer);
					
					if(currentChar == '/'){
						while(pointer < length - 1 && currentChar != '\n' ){
							anchor.append(currentChar);
							pointer++;
							currentChar = text.charAt(pointer);
						}
						
						highlighted.append(colorSpan("#3f7f5f", anchor.toString()));
						anchor.delete(0, anchor.length());
					}
					else if(currentChar == '*'){
						anchor.append(currentChar);
						pointer++;
						currentChar = text.charAt(pointer);
						// pointer is advanced before nextChar is read, so it already indexes
						// nextChar, the relation the Java branch sets up with its extra increment.
						pointer++;
						char nextChar = text.charAt(pointer);
						
						while(pointer < length - 2 && !(currentChar == '*' && nextChar == '/')){
							if(currentChar == ' '){
								anchor.append(spaceHtml());
							}
							else if(currentChar == '\n'){
								anchor.append(lineBreakHtml());
							}
							else{
								anchor.append(currentChar);
							}
							
							pointer += 1;
							currentChar = nextChar;
							nextChar = text.charAt(pointer);
						}
						
						if(pointer < length - 1){
							anchor.append("*/");
							
							pointer += 1;
							highlighted.append(colorSpan("#3f7f5f", anchor.toString()));
							anchor.delete(0, anchor.length());
						}
					}
					else{
						// a lone '/' (e.g. division) is plain text
						highlighted.append(anchor.toString());
						anchor.delete(0, anchor.length());
					}
				}
				else if(currentChar == '\n'){
					highlighted.append(lineBreakHtml());
					pointer++;
				}
				else if(currentChar == '<'){
					highlighted.append("&lt;");
					pointer++;
				}
				else if(currentChar == '>'){
					highlighted.append("&gt;");
					pointer++;
				}
				else{
					highlighted.append(currentChar);
					pointer++;
				}
			}
		}
		else if(type == 3){
			// Plain text is only escaped; newlines and spaces stay as they are.
			highlighted.append(text.toString());
		}
		
		return highlighted.toString();
	}
}
