package daldaLin;

/**
 * The colour array reverser of the RAINBOW toolbox.
 */
public class ColorArrayReverser{
    
}
