/*
 * Reads a text file line by line into a StringBuilder, ending each line with '\n'; any exception
 * is printed and the text read so far is returned.
 */
package com.dordevio.code;

import java.io.BufferedReader;
import java.io.FileReader;

public class FileTextLoader {

	public static StringBuilder readFile(String filepath){
		StringBuilder textBuilder = new StringBuilder();
        try {
        	BufferedReader reader = new BufferedReader(new FileReader(filepath));
            String line = reader.readLine();
            while (line != null) {
            	textBuilder.append(line + '\n');
            	line = reader.readLine();
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        
        return textBuilder;
	}
}
