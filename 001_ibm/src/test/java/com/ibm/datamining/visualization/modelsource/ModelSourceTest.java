/*
 * Exercises the three model sources against temporary files and in-memory streams. A file source
 * round-trips bytes, cannot write into a directory that does not exist, and localizes its
 * description through IDMLocaleManager. A URL source can only read. A stream source returns the
 * very streams it was given. The locale is restored in finally, so later tests see the same one.
 */
package com.ibm.datamining.visualization.modelsource;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.iminer.util.IDMLocaleManager;

/**
 * The model sources open their streams, say whether they can write and describe themselves.
 */
class ModelSourceTest {

   @TempDir
   Path dir;

   @Test
   void fileSourceWritesReadsAndDescribesItselfInTheCurrentLocale() throws Exception {
      // The starting locale is saved so the finally block can restore it after the test changes
      // it.
      Locale before = Locale.getDefault();
      File file = dir.resolve("model.pmml").toFile();
      FileModelSource source = new FileModelSource(file);
      try (OutputStream out = source.openOutputStream()) {
         out.write("<PMML/>".getBytes(StandardCharsets.UTF_8));
      }
      try (InputStream in = source.openStream()) {
         assertEquals("<PMML/>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
      assertTrue(source.canWrite());
      // A file in a directory that does not exist cannot be written.
      assertFalse(new FileModelSource(dir.resolve("none/model.pmml").toFile()).canWrite());
      // Opening a source for a file that does not exist throws FileNotFoundException.
      assertThrows(java.io.FileNotFoundException.class,
         () -> new FileModelSource(dir.resolve("missing.pmml").toFile()).openStream());
      try {
         IDMLocaleManager.getLocaleManager().setLocale(Locale.ENGLISH);
         // The description is localized text followed by the file's name only, not its full path.
         assertEquals("Local File: model.pmml", source.getDescription());
         IDMLocaleManager.getLocaleManager().setLocale(Locale.GERMAN);
         assertEquals("Lokale Datei: model.pmml", source.getDescription());
      } finally {
         IDMLocaleManager.getLocaleManager().setLocale(before);
      }
   }

   @Test
   void urlSourceReadsAndCannotWrite() throws Exception {
      Path file = Files.writeString(dir.resolve("url.pmml"), "<PMML/>");
      URLModelSource source = new URLModelSource(file.toUri().toURL());
      try (InputStream in = source.openStream()) {
         assertEquals("<PMML/>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
      assertFalse(source.canWrite());
      // Only the ending is checked, a space followed by the URL, so the wording before it is left
      // open.
      assertTrue(source.getDescription().endsWith(" " + file.toUri().toURL()));
   }

   @Test
   void streamSourceHandsOutItsStreamsAndWritesOnlyWithAnOutputStream() throws Exception {
      InputStream in = new ByteArrayInputStream(new byte[] {1});
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      InputStreamModelSource readOnly = new InputStreamModelSource(in);
      // openStream returns the same object that was passed in. Without an output stream, the
      // source cannot write.
      assertSame(in, readOnly.openStream());
      assertFalse(readOnly.canWrite());
      // With no description set, the description equals the input stream's toString.
      assertEquals(in.toString(), readOnly.getDescription());

      // The same input stream is reused; adding an output stream is what makes the source
      // writable.
      InputStreamModelSource readWrite = new InputStreamModelSource(in, out);
      assertSame(out, readWrite.openOutputStream());
      assertTrue(readWrite.canWrite());
      readWrite.setDescription("from memory");
      assertEquals("from memory", readWrite.getDescription());
   }
}
