/*
 * Opens the real window on the JavaFX thread, types a text and a key, fires the button, then
 * decrypts both output fields to check the round trip.
 */
import static org.junit.Assert.assertEquals;

import java.util.concurrent.FutureTask;

import ar.zallatec.MainApp;
import ar.zallatec.model.EncriptAES;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.Test;

public class MainAppTest {

	@Test
	public void encriptaTextoYClave() throws Exception {
		// startup throws if the platform is already running, so this works only once per JVM.
		Platform.startup(() -> {});
		FutureTask<Parent> tarea = new FutureTask<>(() -> {
			Stage stage = new Stage();
			new MainApp().start(stage);
			Parent raiz = stage.getScene().getRoot();
			((TextField) raiz.lookup("#txtText")).setText("hola mundo");
			((TextField) raiz.lookup("#txtClave")).setText("miClave");
			((Button) raiz.lookup(".button")).fire();
			return raiz;
		});
		Platform.runLater(tarea);
		// Blocks until the FX thread has run the task, so the output fields are filled before they
		// are read.
		Parent raiz = tarea.get();
		EncriptAES encriptAES = new EncriptAES();
		// The key comes back encrypted with the public key and then unlocks the text.
		String clave = encriptAES.desencriptarConClavePublica(((TextField) raiz.lookup("#txtClaveEncripted")).getText());
		assertEquals("miClave", clave);
		assertEquals("hola mundo", encriptAES.desencriptarConClavePrivada(((TextField) raiz.lookup("#txtTextEncripted")).getText(), clave));
	}
}
