/*
 * Builds one video run from command-line arguments and prints a summary of it. The arguments are
 * the basis image view index, the video frame quantity, the video sequence loop quantity and an
 * image file path. They are parsed into the matching RainbowVideo constructor slots, and the one
 * loaded image fills every image, pixel reader and image view slot. The constructor and all the
 * printing run on the JavaFX application thread. The program then prints the slider interval,
 * which views loaded and which content objects were built.
 */
package daldaLin;
import java.io.File;
import java.io.IOException;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelReader;
import javafx.stage.Screen;
import javafx.stage.Stage;

/**
 * Does the caller's part of one video run: hands the settings and the image file given as
 * arguments (basis image view index, video frame quantity, video sequence loop quantity, image
 * file) to a new RainbowVideo, then prints what it set up.
 */
public class RainbowVideoExample{
    
    public static void main(String[] args){
        // The toolkit has to be started before runLater can queue work or any Stage, Image or
        // ImageView can be made.
        Platform.startup(() -> {});
        Platform.runLater(() -> {
            try {
                // Image takes a URL string, so the file path is turned into a file URI first.
                Image image = new Image(new File(args[3]).toURI().toString());
                PixelReader imagePR = image.getPixelReader();
                // The fixed 25 and the zero offsets are passed as they stand; the image's own
                // width and height fill the size slots.
                RainbowVideo video = new RainbowVideo(new Stage(), new Image[]{image}, 
                        new Image[]{image}, new Image[]{image}, image, null, null, null, null, null, 
                        Screen.getPrimary(), null, null, null, null, null, imagePR, 
                        new PixelReader[]{imagePR}, new PixelReader[]{imagePR}, 
                        new PixelReader[]{imagePR}, null, null, new ImageView[]{new ImageView(image)}, 
                        new ImageView[]{new ImageView(image)}, new ImageView[]{new ImageView(image)}, 
                        false, Double.parseDouble(args[1]), 25, Integer.parseInt(args[0]), 0.0, 
                        Double.parseDouble(args[2]), image.getWidth(), image.getHeight(), 0.0, null);
                System.out.println("Slider interval: " + video.sliderInterval);
                String[] viewNames = {"Interface", "Basis", "Background", "Measurement 1", 
                    "Measurement 2", "Browser"};
                // Kept in the same order as viewNames, because the loop below pairs the two arrays
                // by index.
                Parent[] roots = {video.interfaceRoot, video.basisRoot, video.backgroundRoot, 
                    video.measurementRoot[0], video.measurementRoot[1], video.browserRoot};
                for(int i = 0; i < roots.length; i++){
                    System.out.println(viewNames[i] + " view: " 
                            + (roots[i] != null ? "loaded" : "not loaded"));
                }
                // A null entry is a content object that this basis image view index did not build.
                Object[] contents = {video.buddhism, video.magiElite, video.fwaSplashLogo, 
                    video.fwaFlagSplashLogo, video.rainbowPostPattern2D, video.diagnostics, 
                    video.rainbowPattern2D, video.globalSelector, video.fwaFlagLogo};
                String built = "";
                for(Object content : contents){
                    if(content != null){
                        built += " " + content.getClass().getSimpleName();
                    }
                }
                // With nothing built, the string stays empty and "none" is printed instead.
                System.out.println("Content objects built:" + (built.isEmpty() ? " none" : built));
                // Diagnostics is read only when it exists, which the test expects for index 5.
                if(video.diagnostics != null){
                    System.out.println("Diagnostics on: " + video.diagnostics.screenBounds);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // Runs after success, an IOException or any other throw, so the toolkit stops and
                // the program can end.
                Platform.exit();
            }
        });
    }
    
}
