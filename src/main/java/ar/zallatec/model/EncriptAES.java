/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as Base64 text. The public-key
 * methods pass a key that is read once from an environment variable when the class loads, or the
 * built-in default, to the private-key methods. Every call builds a new Cipher. Any failure, such
 * as null input, bad Base64 or a wrong key, prints the stack trace and returns null.
 */
package ar.zallatec.model;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncriptAES {

	// Clave pública que comparten EncriptApp y Encriptator; se cambia con la variable ZALLATEC_CLAVE_PUBLICA
	private static final String CLAVE_PUBLICA = System.getenv().getOrDefault("ZALLATEC_CLAVE_PUBLICA", "ZallatecPublica1");

	public String encriptarConClavePublica(String texto) {
		return encriptarConClavePrivada(texto, CLAVE_PUBLICA);
	}

	public String desencriptarConClavePublica(String texto) {
		return desencriptarConClavePrivada(texto, CLAVE_PUBLICA);
	}

	public String encriptarConClavePrivada(String texto, String clave) {
		try {
			byte[] encriptado = crearCipher(Cipher.ENCRYPT_MODE, clave).doFinal(texto.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(encriptado);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String desencriptarConClavePrivada(String texto, String clave) {
		try {
			// A wrong key usually fails the padding check here and ends in null rather than
			// garbled text.
			byte[] desencriptado = crearCipher(Cipher.DECRYPT_MODE, clave).doFinal(Base64.getDecoder().decode(texto));
			return new String(desencriptado, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Bytes after the 16th are dropped, so keys equal in their first 16 UTF-8 bytes act as the
	 * same key; "miClave" gives 7 bytes plus 9 zeros.
	 */
	private Cipher crearCipher(int modo, String clave) throws Exception {
		// AES con los primeros 16 bytes de la clave, completados con ceros si es más corta
		byte[] bytes = Arrays.copyOf(clave.getBytes(StandardCharsets.UTF_8), 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(modo, new SecretKeySpec(bytes, "AES"));
		return cipher;
	}
}
