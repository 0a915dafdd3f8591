package daldaLin;

/**
 * The transparency slider of the RAINBOW toolbox, at one RGBA colour.
 */
public class TransparencySlider{
    
    double[] rgbaColor;
    
    public TransparencySlider(double[] RgbaColor){
        rgbaColor = RgbaColor;
    }
    
}
