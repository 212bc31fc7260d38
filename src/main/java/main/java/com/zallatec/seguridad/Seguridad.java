/*
 * Command-line tool that runs two strings through EncriptAES, decoding or encoding them, and
 * prints the result. Only the exact first argument "D" decodes; any other value encodes. When
 * encoding, the third value is transformed first and that result feeds the second call.
 */
package main.java.com.zallatec.seguridad;

import ar.zallatec.model.EncriptAES;

import java.util.Arrays;

public class Seguridad {

	public static void main(String[] args) {
		String operation = "D";
		String key = "cacatua";
		String seed = "examplebank";
		int outputType = 1;
		
		// These assignments replace the earlier defaults, so the first values of key and seed are
		// never used.
		key = "rTa6EyGqs9cm2+eXq9LqBQ==";
		seed = "BKE5J8ryhSIabRN5L9mGQA==";

		// Any argument position is checked, so a help flag anywhere prints usage and exits before
		// parsing.
		if (Arrays.asList(args).contains("-help") || Arrays.asList(args).contains("-h")  || Arrays.asList(args).contains("--help")) {
			System.out.println("El uso es: java -jar Encriptator.jar [arg1] [arg2] [arg3] [arg4]");
			System.out.println("[arg1] : Especifica la operacion:\t\n * D: Desencripta (valor por defecto)\t\n * E: Encripta");
			System.out.println("[arg2] : Texto encriptado [arg1 = D]/Texto a encriptar [arg1 = E]");
			System.out.println("[arg3] : Clave encriptada [arg1 = D]/Clave a encriptar [arg1 = E]");
			System.out.println("[arg4] : Especifica el tipo de output:\t\n * 1: Muestra solo Texto (valor por defecto)\t\n * 2: Muestra Texto y Clave");
			System.exit(0);
		}

		if (args.length > 0 && args[0] != null) {
			operation = args[0];
		}

		if (args.length > 1 && args[1] != null) {
			// The usage text calls this second argument the text, though it is stored in key.
			key = args[1];
		}

		if (args.length > 2 && args[2] != null) {
			seed = args[2];
		}
		
		if (args.length > 3 && args[3] != null) {
			// A non-numeric value makes parseInt throw NumberFormatException; any value other than
			// 1 prints both fields.
			outputType = Integer.parseInt(args[3]);
		}
		
		EncriptAES encriptAES = new EncriptAES();
		String output = "";
		String preseed = "";

		if (operation.equals("D")) {
			output = encriptAES.desencriptarConClavePrivada(key, seed);
			preseed = encriptAES.desencriptarConClavePublica(seed);
		} else {
			preseed = encriptAES.encriptarConClavePublica(seed);
			output = encriptAES.encriptarConClavePrivada(key, preseed);
		}
		
		if (outputType == 1) {
			System.out.println(output);
		} else {
			System.out.println(output + ";" + preseed);
		}
	}

}
