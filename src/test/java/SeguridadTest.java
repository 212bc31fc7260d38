/*
 * Runs the Seguridad entry point in this JVM and in a child JVM, and checks what it prints.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ar.zallatec.model.EncriptAES;
import main.java.com.zallatec.seguridad.Seguridad;
import org.junit.Test;

public class SeguridadTest {

	/**
	 * Captures standard output; the finally block restores it even when main throws.
	 */
	private String ejecutar(String... args) {
		PrintStream salida = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try {
			Seguridad.main(args);
		} finally {
			System.setOut(salida);
		}
		return bytes.toString().trim();
	}

	@Test
	public void desencriptaPorDefectoYHaceIdaYVuelta() {
		assertEquals("cacatua", ejecutar());
		// Output is the encrypted text and encrypted key joined by ";", which "D" takes back as
		// two arguments.
		String[] encriptado = ejecutar("E", "hola mundo", "miClave", "2").split(";");
		assertEquals("hola mundo;miClave", ejecutar("D", encriptado[0], encriptado[1], "2"));
	}

	@Test
	public void clavePublicaDeLaVariableDeEntorno() throws Exception {
		// A separate JVM is needed because the public key is fixed in a static field once
		// EncriptAES loads.
		ProcessBuilder proceso = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), Seguridad.class.getName(), "E", "hola", "miClave", "2");
		proceso.environment().put("ZALLATEC_CLAVE_PUBLICA", "OtraClave");
		String[] salida = new String(proceso.start().getInputStream().readAllBytes()).trim().split(";");
		// The comparison holds because this mode has no IV, so the same input and key always give
		// the same Base64.
		assertEquals(new EncriptAES().encriptarConClavePrivada("miClave", "OtraClave"), salida[1]);
	}
}
