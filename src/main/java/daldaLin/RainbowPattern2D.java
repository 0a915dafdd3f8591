package daldaLin;

/**
 * The 2D pattern content object of basis image view index 11, in one RGBA colour.
 */
public class RainbowPattern2D{
    
    double[] rgbaColor;
    
    public RainbowPattern2D(double[] RgbaColor){
        rgbaColor = RgbaColor;
    }
    
}
