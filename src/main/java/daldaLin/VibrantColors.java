package daldaLin;

/**
 * The vibrant colours of the RAINBOW toolbox.
 */
public class VibrantColors{
    
}
