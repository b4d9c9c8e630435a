/*
 * Checks how DMMessageHandler turns a CmdResult into output or an exception. The expected outcomes
 * are: result type 2 throws, type 1 prints to stderr, and type 0 prints to stdout only through
 * interpretCmdResultMessage. A null result is expected to throw as an invalid response. Before
 * each test, System.out and System.err are swapped for in-memory buffers so the printed text can
 * be compared; after each test, the real streams are put back.
 */
package com.ibm.storage.mdm.cli.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.mdm.common.CmdResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests DMMessageHandler with the stand-in server's message bundles.
 */
public class DMMessageHandlerTest
{
   private MetaMethod mm = new MetaMethod();
   /**
    * Holds the real streams so restore can reinstate them; without this, every later test would
    * keep writing into this instance's buffers.
    */
   private PrintStream out = System.out;
   private PrintStream err = System.err;
   private ByteArrayOutputStream stdout = new ByteArrayOutputStream();
   private ByteArrayOutputStream stderr = new ByteArrayOutputStream();

   @Before
   public void capture()
   {
      // Autoflush is on, so each println reaches the buffer before the assertions read it.
      System.setOut(new PrintStream(stdout, true));
      System.setErr(new PrintStream(stderr, true));
   }

   @After
   public void restore()
   {
      System.setOut(out);
      System.setErr(err);
   }

   @Test
   public void errorThrowsTheTranslatedText()
   {
      try
      {
         DMMessageHandler.interpretCmdResultMessageErr(mm, new CmdResult(2, "dm.unknownKey", new String[] {"P9"}));
         fail();
      }
      catch (MetaProcessException e)
      {
         // MetaProcessException builds its message as the key, then ": ", then the inserts. So
         // this is key common.dynamicMsg with one insert: the translated text with P9 filled in
         // and the result's own key appended in brackets.
         assertEquals("common.dynamicMsg: The primary key P9 is not known to the device manager.[dm.unknownKey]", e.getMessage());
      }
   }

   @Test
   public void warningGoesToStderr() throws MetaProcessException
   {
      DMMessageHandler.interpretCmdResultMessageErr(mm, new CmdResult(1, "dm.poolsListed", new String[] {"2", "C1"}));
      // trim drops the line separator that println adds.
      assertEquals("2 storage pools listed for C1.[dm.poolsListed]", stderr.toString().trim());
      assertEquals("", stdout.toString());
   }

   @Test
   public void auditTextIsFormattedOnce() throws MetaProcessException
   {
      DMMessageHandler.interpretCmdResultMessageErr(mm, new CmdResult(1, "dm.poolsListed", new String[] {"2", "Bob's C1"}));
      // The apostrophe in the insert is expected to appear in the printed text exactly as given.
      assertEquals("2 storage pools listed for Bob's C1.[dm.poolsListed]", stderr.toString().trim());
   }

   @Test
   public void infoGoesToStdoutOnlyFromInterpretCmdResultMessage() throws MetaProcessException
   {
      CmdResult info = new CmdResult(0, "dm.controllersListed", new String[] {"3"});
      // An info result passed to the Err variant prints nothing.
      DMMessageHandler.interpretCmdResultMessageErr(mm, info);
      assertEquals("", stdout.toString());
      DMMessageHandler.interpretCmdResultMessage(mm, info);
      assertEquals("3 storage controllers listed.[dm.controllersListed]", stdout.toString().trim());
   }

   @Test
   public void nullResultIsAnInvalidResponse()
   {
      try
      {
         DMMessageHandler.interpretCmdResultMessage(mm, null);
         fail();
      }
      catch (MetaProcessException e)
      {
         assertEquals("common.invalidResponseFromServer", e.getMessage());
      }
   }

   @Test
   public void keyThatNoBundleHoldsComesOutBare() throws MetaProcessException
   {
      // A key that no bundle holds, with null inserts, is expected to print only the bracketed
      // key.
      DMMessageHandler.interpretCmdResultMessage(mm, new CmdResult(-1, "no.such.key", null));
      assertEquals("[no.such.key]", stdout.toString().trim());
   }
}
