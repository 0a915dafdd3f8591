package daldaLin;

/**
 * The global selector content object of basis image view index 20.
 */
public class GlobalSelector{
    
}
