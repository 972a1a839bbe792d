/*
 * Reads content into a ReaderContext, either from a file name string or from an open
 * BufferedReader.
 */
package imap;

import java.io.BufferedReader;
import java.io.IOException;

import views.ReaderContext;

 public interface FileParser
 {
    public void read(String filenames, ReaderContext container) throws IOException;
    public void read(BufferedReader br, ReaderContext container) throws IOException;
 }
