package daldaLin;
import javafx.geometry.Rectangle2D;

/**
 * The diagnostics content object, laid out on the bounds of the screen it is shown on.
 */
public class Diagnostics{
    
    Rectangle2D screenBounds;
    
    public Diagnostics(Rectangle2D ScreenBounds){
        screenBounds = ScreenBounds;
    }
    
}
