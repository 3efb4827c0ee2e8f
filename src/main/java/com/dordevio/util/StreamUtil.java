package com.dordevio.util;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
	//流拷贝
		 public static void copyStream(InputStream input,OutputStream output){
			 // Copies in 1 KB chunks until end of input. Neither stream is closed here; the caller
			 // owns both.
			 try {
				 byte[]buffer=new byte[1024];
				 int size=0;
				 while((size=input.read(buffer,0,buffer.length))!=-1){
					 output.write(buffer,0,size);
				 }
			} catch (Exception e) {
			}
		 }
}
