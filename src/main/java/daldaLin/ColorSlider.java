package daldaLin;

/**
 * A colour slider of the RAINBOW toolbox, at one RGB position.
 */
public class ColorSlider{
    
    double[] rgbPosition;
    
    public ColorSlider(double[] RgbPosition){
        rgbPosition = RgbPosition;
    }
    
}
