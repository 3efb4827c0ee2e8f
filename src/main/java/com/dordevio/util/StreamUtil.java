package com.dordevio.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
	//流拷贝
		 public static void copyStream(InputStream input,OutputStream output) throws IOException{
			 // Copies in 1 KB chunks until end of input; a read or write error goes to the caller.
			 // Neither stream is closed here; the caller owns both.
			 try {
				 byte[]buffer=new byte[1024];
				 int size=0;
				 while((size=input.read(buffer,0,buffer.length))!=-1){
					 output.write(buffer,0,size);
				 }
			} catch (Exception e) {
				 throw e;
			}
		 }
}
