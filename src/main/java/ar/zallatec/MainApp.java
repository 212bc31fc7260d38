/*
 * JavaFX desktop application that shows one fixed-size window built from an FXML view and encrypts
 * a key and a text with the EncriptAES helper when its button action runs. The key goes through
 * the public-key method, and the text goes through the private-key method with that key. Both
 * results are written to text fields, then decrypted back from those fields, and the recovered
 * text is printed to standard output.
 */
package ar.zallatec;

import ar.zallatec.model.EncriptAES;

import javafx.application.Application;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class MainApp extends Application {

	private Stage primaryStage;
	private AnchorPane principal;
	
	@FXML private TextField txtText;
	@FXML private TextField txtClave;
	
	@FXML private TextField txtTextEncripted;
	@FXML private TextField txtClaveEncripted;

	@Override
	public void start(Stage primaryStage) {

		this.primaryStage = primaryStage;
		this.primaryStage.setTitle("EncriptApp");
		
		initPrincipal();
	}

	private void initPrincipal() {

		try {
			// Cargar la vista desde el archivo fxml
			FXMLLoader loader = new FXMLLoader();
			loader.setLocation(MainApp.class.getResource("view/Principal.fxml"));
			// If loading fails, the exception is caught below, its stack trace printed, and no
			// window is shown.
			principal = loader.load();

			// Mostrar
			Scene scene = new Scene(principal);
			this.primaryStage.setScene(scene);
			this.primaryStage.setResizable(false);
			this.primaryStage.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@FXML
	private void handleBtnEncriptar() {

		EncriptAES encriptAES = new EncriptAES();
		
		String clave = this.txtClave.getText();
		String texto = this.txtText.getText();
		
		System.out.println("Texto a encriptar: " + texto);
		// La clave no se muestra en la salida
		System.out.println("Clave a encriptar: ****");
				
		// Clave con clave pública
		this.txtClaveEncripted.setText(encriptAES.encriptarConClavePublica(clave));
		
		//Texto con clave privada
		this.txtTextEncripted.setText(encriptAES.encriptarConClavePrivada( texto, clave ));
		
		// Decryption reads back the displayed field values rather than local results, and the
		// recovered key then decrypts the text.
		String claveDesencriptada = encriptAES.desencriptarConClavePublica(this.txtClaveEncripted.getText());
		System.out.println("Clave desencriptada: ****");
		String textoDesencriptado = encriptAES.desencriptarConClavePrivada(this.txtTextEncripted.getText(), claveDesencriptada);
		System.out.println("Texto desencriptado: " +  textoDesencriptado);
	}
	
	public static void main(String[] args) {
		launch(args);
	}
}
