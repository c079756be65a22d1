/*
 * Encrypts and decrypts whole files with AES in CBC mode, using a key derived once from a
 * passphrase or PIN. The constructor runs the password-based derivation and keeps the resulting
 * key. Each encryptFile or decryptFile call then builds a fresh cipher for that direction and
 * streams the input file through it into the output file. The key, salt and IV are shared by every
 * call, so a file decrypts correctly only with the passphrase used to encrypt it.
 */
package com.braravan.common;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {

  private enum Mode {
    ENCRYPT, DECRYPT
  }

  private final String KEY_GENERATION_ALG = "PBEWITHSHAANDTWOFISH-CBC";
  private final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";
  private final byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  private final int HASH_ITERATIONS = 10000;
  private final int KEY_LENGTH = 256;

  /**
   * The same IV is used for every file and for both directions, so decryption reuses exactly the
   * value that encryption used.
   */
  private final byte[] iv = {49, 35, -12, -127, -17, 101, 78, 10, 93, 16, -52, 61, -104, -68, 40, 86};
  private final IvParameterSpec IV = new IvParameterSpec(iv);

  private SecretKey secretKey;
  private Cipher cipher;

  public AESEncryption(String passphraseOrPin){
    setPassphrase(passphraseOrPin);
  }

  private void setPassphrase(String passphraseOrPin) {
    PBEKeySpec myKeyspec = new PBEKeySpec(passphraseOrPin.toCharArray(), salt, HASH_ITERATIONS, KEY_LENGTH);
    SecretKeyFactory mySecretKeyFactory = null;
    try {
      mySecretKeyFactory = SecretKeyFactory.getInstance(KEY_GENERATION_ALG); // Look up a configured provider that will hash and salt the user's password.
    } catch (NoSuchAlgorithmException e) {
    }
    SecretKey tmpKey = null;
    try {
      tmpKey = mySecretKeyFactory.generateSecret(myKeyspec); // Create a key based on the password and salt details.
    } catch (InvalidKeySpecException e) {
    }
    secretKey = new SecretKeySpec(tmpKey.getEncoded(), "AES"); // Create a 256-bit AES key from the password-based key.
  }

  private boolean initCipher(Mode encryptMode) {

    // Cleared first so that a failed lookup or init leaves cipher null rather than holding a
    // cipher for the other direction from an earlier call.
    cipher = null;

    Cipher instance;
    try {
      instance = Cipher.getInstance(CIPHERMODEPADDING);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      return false;
    }

    try {
      instance.init((encryptMode == Mode.ENCRYPT) ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey, IV);
    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
      return false;
    }

    // Only keep the cipher once it is fully initialised
    cipher = instance;
    return true;
  }

  /**
   * Returns true only when every chunk and the final block have been written; bytes written before
   * a failure stay in outputFile. Example: a 5000-byte input is read as 2048, 2048 and 904 bytes,
   * and encryption yields 5008 bytes, because PKCS7 pads to the next multiple of 16.
   */
  private boolean processFile(Mode encryptMode, String inputFile, String outputFile) {

    initCipher(encryptMode);

    FileInputStream fis = null;
    FileOutputStream fos;

    try {
      fis = new FileInputStream(inputFile);
      fos = new FileOutputStream(outputFile);
    } catch (FileNotFoundException fnf) {
      try {
        // A non-null fis means the input opened but the output did not, so the input is closed and
        // the output path is logged.
        if (fis != null) {
          fis.close();
          Log.e("AES", "File not found: " + outputFile );
        } else {
          Log.e("AES", "File not found: " + inputFile);
        }
      } catch (IOException ioe) {}
      return false;
    }

    byte[] b = new byte[2048];
    int i;
    boolean success = false;
    try {
      while ((i = fis.read(b)) != -1) {
        fos.write(cipher.update(b, 0, i));
      }

      // doFinal flushes buffered bytes and adds or checks padding; a BadPaddingException here,
      // which a wrong passphrase can cause, is caught and the method returns false.
      fos.write(cipher.doFinal());
      success = true;

    } catch (IOException e) {
      e.printStackTrace();
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
    } catch (BadPaddingException e) {
      e.printStackTrace();
    }

    try {
      fos.close();
      fis.close();
    } catch (IOException e) {}

    return success;
  }

  public boolean encryptFile(String inputFile, String outputFile) {
    return processFile(Mode.ENCRYPT,inputFile, outputFile);
  }
  public boolean decryptFile(String inputFile, String outputFile) {
    return processFile(Mode.DECRYPT,inputFile, outputFile);
  }
}
